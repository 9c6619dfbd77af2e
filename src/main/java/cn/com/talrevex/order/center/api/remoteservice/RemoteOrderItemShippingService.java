/*
 * Remote client for order item shipping records, with single-record insert and update plus lookup
 * by one order id or many.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemShippingDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderItemShippingService {

    int insert(OrderItemShippingDto orderItemShippingDto);

    int update(OrderItemShippingDto orderItemShippingDto);

    List<OrderItemShippingDto> selectByOrderId(Long orderId);

    /**
     * Batch form of selectByOrderId that looks up several orders in one call.
     */
    List<OrderItemShippingDto> selectByOrderIds(List<Long> orderIds);
}
