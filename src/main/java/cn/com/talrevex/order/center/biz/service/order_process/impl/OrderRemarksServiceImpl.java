/*
 * Implements the order remarks service as a thin layer over the DAO, copying entities into new
 * DTOs on reads and DTOs into new entities on writes with BeanUtils. Insert is the only method
 * that changes the caller's object, by writing back the inserted record's id.
 */
package cn.com.talrevex.order.center.biz.service.order_process.impl;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;
import cn.com.talrevex.order.center.biz.dao.order_process.OrderRemarksDao;
import cn.com.talrevex.order.center.biz.entity.order_process.OrdersRemarksEntity;
import cn.com.talrevex.order.center.biz.service.order_process.OrderRemarksService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderRemarksServiceImpl implements OrderRemarksService {
	@Autowired
	private OrderRemarksDao orderRemarksDao;

	@Override
	public List<OrdersRemarksDto> findAllByOrderIds(List<Long> list) {
		// The id list goes to the DAO as given, and each returned entity is copied into a DTO.
		return BeanUtils.copyList(orderRemarksDao.findAllByOrderIds(list),OrdersRemarksDto.class);
	}

	@Override
	public OrdersRemarksDto findById(Long orderId) {
		// findById and find both copy a single entity into a new DTO, but call different DAO
		// lookups.
		return BeanUtils.copy(orderRemarksDao.findById(orderId), OrdersRemarksDto.class);
	}

	@Override
	public void insert(OrdersRemarksDto ordersRemarksDto) {
		// The DTO is copied into a new entity, since the DAO only stores entities.
		OrdersRemarksEntity entity = BeanUtils.copy(ordersRemarksDto, OrdersRemarksEntity.class);
		orderRemarksDao.insert(entity);
		// The id the DAO set on the entity is copied back so the caller's DTO carries the new
		// record's id.
		ordersRemarksDto.setId(entity.getId());
	}

	@Override
	public void update(OrdersRemarksDto ordersRemarksDto) {
		// The update sees only a temporary copy, so nothing it changes flows back into the
		// caller's DTO.
		orderRemarksDao.update(BeanUtils.copy(ordersRemarksDto, OrdersRemarksEntity.class));
	}

	@Override
	public OrdersRemarksDto find(Long id) {
		return BeanUtils.copy(orderRemarksDao.find(id), OrdersRemarksDto.class);
	}
}
