/*
 * Implements the recharge order service by delegating to the DAO, copying entities into fresh DTOs
 * on reads and the caller's DTO into a fresh entity on writes with BeanUtils. Insert alone writes
 * back to the caller, by setting the new record's id.
 */
package cn.com.talrevex.order.center.biz.service.order_process.impl;

import cn.com.talrevex.order.center.api.dto.order_process.RechargeOrdersDto;
import cn.com.talrevex.order.center.biz.dao.order_process.RechargeOrderDao;
import cn.com.talrevex.order.center.biz.entity.order_process.RechargeOrdersEntity;
import cn.com.talrevex.order.center.biz.service.order_process.RechargeOrderService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RechargeOrderServiceImpl implements RechargeOrderService {
	@Autowired
	private RechargeOrderDao rechargeOrderDao;

	@Override
	public RechargeOrdersDto findByOrderNum(String talrevexOrderNum) {
		// The order number goes to the DAO unchanged, and the found entity is copied into a new
		// DTO.
		return BeanUtils.copy(rechargeOrderDao.findByOrderNum(talrevexOrderNum),RechargeOrdersDto.class);
	}


	@Override
	public void insert(RechargeOrdersDto rechargeOrdersDto) {
		// The DAO takes entities, so the caller's DTO is copied before the insert.
		RechargeOrdersEntity entity = BeanUtils.copy(rechargeOrdersDto, RechargeOrdersEntity.class);
		rechargeOrderDao.insert(entity);
		// Writing the entity's id back gives the caller the id of the inserted row.
		rechargeOrdersDto.setId(entity.getId());
	}

	@Override
	public void update(RechargeOrdersDto rechargeOrdersDto) {
		// A fresh entity copy is updated, so the caller's DTO stays unchanged by the call.
		rechargeOrderDao.update(BeanUtils.copy(rechargeOrdersDto, RechargeOrdersEntity.class));
	}

	@Override
	public RechargeOrdersDto find(Long id) {
		return BeanUtils.copy(rechargeOrderDao.find(id), RechargeOrdersDto.class);
	}
}
