/*
 * Forwards remote requests about extra per-order records to the injected OrdersExtraService and
 * adds no logic of its own. Records are looked up either by their own id or by an order id plus a
 * type string.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders_extra;

import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;
import cn.com.talrevex.order.center.api.remoteservice.orders_extra.RemoteOrdersExtraService;
import cn.com.talrevex.order.center.biz.service.orders_extra.OrdersExtraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersExtraServiceImpl implements RemoteOrdersExtraService {

    @Autowired
    private OrdersExtraService ordersExtraService;

    @Override
    public void updateOrdersExtraProperty(Long orderId, String propertyName, OrdersExtraDto oe) {
        ordersExtraService.updateOrdersExtraProperty(orderId, propertyName, oe);
    }

    @Override
    public OrdersExtraDto find(Long id) {
        return ordersExtraService.find(id);
    }

    /**
     * Like the other insert delegate, it hands back the same instance it received, so the caller
     * sees whatever the inner insert set on it.
     */
    @Override
    public OrdersExtraDto insert(OrdersExtraDto ordersExtra) {
        ordersExtraService.insert(ordersExtra);
        return ordersExtra;
    }

    @Override
    public void updateAgentAndTransfer(Long id, String agent, String transfer) {
        ordersExtraService.updateAgentAndTransfer(id, agent, transfer);
    }

    @Override
    public OrdersExtraDto findByOrderIdAndType(Long orderId, String type) {
        return ordersExtraService.findByOrderIdAndType(orderId, type);
    }
}
