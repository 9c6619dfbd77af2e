/*
 * Implements the pay-center exception service over MasterOrdersPayCenterExceptionDao. It copies
 * OrdersDto into OrdersEntity for inserts and copies backup entities into OrdersBackupDto for
 * reads. Id lists and update counts pass through from the DAO unchanged.
 */
package cn.com.talrevex.order.center.biz.service.orders.master.impl;

import cn.com.talrevex.order.center.api.dto.orders.OrdersBackupDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersPayCenterExceptionDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersPayCenterExceptionService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MasterOrdersPayCenterExceptionServiceImpl implements MasterOrdersPayCenterExceptionService {

	@Autowired
	private MasterOrdersPayCenterExceptionDao masterOrdersPayCenterExceptionDao;

	@Override
	public void insert(OrdersDto order, String mes) {
		OrdersEntity entity = BeanUtils.copy(order, OrdersEntity.class);
		// The message goes to the DAO as its own argument, beside the entity, and is not a field
		// on it.
		masterOrdersPayCenterExceptionDao.insert(entity, mes);
		// Writes the entity's id back onto the caller's DTO, so any id the insert sets is visible
		// to the caller.
		order.setId(entity.getId());
	}

	@Override
	public List<Long> findExceptionIDs(int processcount) {
		return masterOrdersPayCenterExceptionDao.findExceptionIDs(processcount);
	}

	@Override
	public OrdersBackupDto findOrdersBackupById(Long id) {
		return BeanUtils.copy(masterOrdersPayCenterExceptionDao.findOrdersBackupById(id), OrdersBackupDto.class);
	}

	@Override
	public int updatePayCenterMessage(String message, Long id) {
		return masterOrdersPayCenterExceptionDao.updatePayCenterMessage(message, id);
	}
}
