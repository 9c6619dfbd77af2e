/*
 * Remote access to extra records for an order, keyed by order ID and a type string.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersExtraDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 订单扩展信息
 */
@AdvancedFeignClient
public interface RemoteOrdersExtraService {

    DubboResult<OrdersExtraDto> insert(OrdersExtraDto ordersExtra);

    DubboResult<Void> updateAgentAndTransfer(Long id, String agent, String transfer);

    /**
     * Takes the same arguments as findOrdersExtraByOrderIdAndType, but wraps the result in
     * DubboResult instead of returning the bare DTO.
     */
    DubboResult<OrdersExtraDto> findByOrderIdAndType(Long id, String type);

    OrdersExtraDto findOrdersExtraByOrderIdAndType(Long id, String type);
}
