/*
 * Declares reading remark records by a list of order ids, by order id or by id, plus insert and
 * update.
 */
package cn.com.talrevex.order.center.biz.service.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;

import java.util.List;

public interface OrderRemarksService {
 	public List<OrdersRemarksDto> findAllByOrderIds(List<Long> list);

	/**
	 * Looks up by the order's id, while find below uses the record's own id.
	 */
	OrdersRemarksDto findById(Long orderId);

 	void insert(OrdersRemarksDto ordersRemarksEntity);

	void update(OrdersRemarksDto ordersRemarks);

	OrdersRemarksDto find(Long id);
}
