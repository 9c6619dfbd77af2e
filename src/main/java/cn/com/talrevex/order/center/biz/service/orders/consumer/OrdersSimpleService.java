/*
 * Declares order lookups by id, by id list and by order number; only findByOrderNum takes no
 * consumer id.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

public interface OrdersSimpleService{

	OrdersDto find(Long id, Long consumerId);

	OrdersDto findByOrderNum(String orderNum);

	List<OrdersDto> findAllByIds(List<Long> ids, Long consumerId);

    OrdersDto select4updatelock(Long orderId, Long consumerId);
}
