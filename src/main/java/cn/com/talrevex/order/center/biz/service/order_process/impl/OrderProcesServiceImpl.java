/*
 * Implements the order process service by delegating to the DAO and copying between DTOs and
 * entities with BeanUtils. Queries return fresh DTO copies of the DAO's entities; writes pass a
 * fresh entity copy of the caller's DTO. Insert is the only method that writes anything back to
 * the caller's object.
 */
package cn.com.talrevex.order.center.biz.service.order_process.impl;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;
import cn.com.talrevex.order.center.biz.dao.order_process.OrderProcesDao;
import cn.com.talrevex.order.center.biz.entity.order_process.OrdersProcessEntity;
import cn.com.talrevex.order.center.biz.service.order_process.OrderProcesService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderProcesServiceImpl implements OrderProcesService {
	@Autowired
	private OrderProcesDao orderProcesDao;

	@Override
	public List<OrdersProcessDto> findProcessedOrderPage(AProcessedOrderQueryDto queryDto) {
		// The query object goes to the DAO unchanged, and each returned entity is copied into a
		// new DTO.
		return BeanUtils.copyList(orderProcesDao.findProcessedOrderPage(queryDto),OrdersProcessDto.class);
	}

	@Override
	public Long findProcessedOrderPageCount(AProcessedOrderQueryDto aProcessedOrderQueryDto) {
		// The count is passed through without conversion, using the same query object as the page.
		return orderProcesDao.findProcessedOrderPageCount(aProcessedOrderQueryDto);
	}


	@Override
	public void insert(OrdersProcessDto ordersProcessDto) {
		// The caller's DTO is copied into a new entity because the DAO accepts entities only.
		OrdersProcessEntity entity = BeanUtils.copy(ordersProcessDto, OrdersProcessEntity.class);
		orderProcesDao.insert(entity);
		// Copying the entity's id back lets the caller see the id of the record just inserted.
		ordersProcessDto.setId(entity.getId());
	}

	@Override
	public void update(OrdersProcessDto ordersProcessDto) {
		// Only a copy is updated, so changes made to the entity during the update never reach the
		// caller's DTO.
		orderProcesDao.update(BeanUtils.copy(ordersProcessDto, OrdersProcessEntity.class));
	}

	@Override
	public OrdersProcessDto find(Long id) {
		return BeanUtils.copy(orderProcesDao.find(id), OrdersProcessDto.class);
	}
}
