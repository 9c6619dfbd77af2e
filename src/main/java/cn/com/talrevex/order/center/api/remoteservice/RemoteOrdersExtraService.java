/*
 * Declares orders_extra calls: insert, lookup from history by order id, updating the agent and
 * transfer fields, and two lookups by order id and type.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersExtraDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

@AdvancedFeignClient
public interface RemoteOrdersExtraService {

    /**
     * 插入orders_extra
     * @param ordersExtraDto
     * @return
     */
    DubboResult<OrdersExtraDto> insert(OrdersExtraDto ordersExtraDto);

    /**
     * 根据orderId查询历史订单
     * @param orderId
     * @return
     */
    OrdersExtraDto findFromHistory(Long orderId);

    /**
     * 更新agent和transfer字段
     * @param orderId
     * @param agent
     * @param transfer
     * @return
     */
    DubboResult<Void> updateAgentAndTransfer(Long orderId, String agent, String transfer);

    /**
     * Same keys as the next method, but wrapped in DubboResult, while the next returns the bare
     * DTO.
     */
    DubboResult<OrdersExtraDto> findByOrderIdAndType(Long sOrderId, String type);

    OrdersExtraDto findOrdersExtraByOrderIdAndType(Long orderId, String type);
}
