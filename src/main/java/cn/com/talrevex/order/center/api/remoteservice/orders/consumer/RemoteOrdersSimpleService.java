/*
 * Declares remote order lookups in which the id, batch-id and row-lock calls each take a
 * consumerId alongside the id, while findByOrderNum takes the order number alone.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders.consumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

public interface RemoteOrdersSimpleService {


    OrdersDto find(Long id, Long consumerId);

    OrdersDto findByOrderNum(String orderNum);

    List<OrdersDto> findAllByIds(List<Long> orderIds, Long consumerId);

	/**
	 * @param id
	 * @param consumerId
	 * @return
	 */
    OrdersDto select4updatelock(Long id, Long consumerId);
}
