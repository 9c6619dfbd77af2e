/*
 * Declares remote order-item lookups, annotated with AdvancedFeignClient: one returns the items of
 * a single order id, the other the items of a batch of order ids for a consumer id, and both may
 * throw BusinessException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;
import cn.com.talrevex.service.exception.BusinessException;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderItemService {
	/*******************************************************************
	 * Group-Order By
	 *******************************************************************/
	public List<OrderItemDto> queryByOderId(Long orderId) throws BusinessException;
	
	/**
	 * Batch form: takes a list of order ids plus a consumer id and returns one flat list of items
	 * for all of them.
	 */
	public List<OrderItemDto> queryByOrderIds(List<Long> orderIds,Long consumerId) throws BusinessException;
	
}
