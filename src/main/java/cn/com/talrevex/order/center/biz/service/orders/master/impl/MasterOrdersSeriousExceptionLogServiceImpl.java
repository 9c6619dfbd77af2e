/*
 * Stores a serious-exception record in three steps: it copies the DTO into an
 * OrdersSeriousExcetpionEntity, inserts it through the DAO and writes the entity's id back onto
 * the caller's DTO.
 */
package cn.com.talrevex.order.center.biz.service.orders.master.impl;

import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersSeriousExceptionLogDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersSeriousExcetpionEntity;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersSeriousExceptionLogService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MasterOrdersSeriousExceptionLogServiceImpl implements MasterOrdersSeriousExceptionLogService {

	@Autowired
	private MasterOrdersSeriousExceptionLogDao masterOrdersSeriousExceptionLogDao;

	@Override
	public void insert(OrdersSeriousExcetpionDto order) {
		OrdersSeriousExcetpionEntity entity = BeanUtils.copy(order, OrdersSeriousExcetpionEntity.class);
		masterOrdersSeriousExceptionLogDao.insert(entity);
		// This changes the argument: after the call, the caller's DTO carries whatever id the
		// insert left on the entity.
		order.setId(entity.getId());
	}
}
