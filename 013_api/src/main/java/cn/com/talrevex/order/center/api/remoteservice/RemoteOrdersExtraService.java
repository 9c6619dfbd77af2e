/*
 * Remote contract that stores an extra record for an order, updates its agent and transfer
 * strings, and finds one by order id and offset type.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersExtraDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteOrdersExtraService {

    public  DubboResult<OrdersExtraDto> insert(OrdersExtraDto ordersExtra);

    /**
     * Keyed by the extra record's own id, not the order id; the result carries no value.
     */
    public DubboResult<Void> updateAgentAndTransfer(Long id, String agent, String transfer);

    public DubboResult<OrdersExtraDto> findByOrderIdAndType(Long orderId, String offsetType);
}
