/*
 * Spring service that exposes two order status transitions for an order and consumer, forwarding
 * each to the injected OrdersStatusChangeBo and returning its boolean.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.order.center.api.remoteservice.common.RemoteOrderStatusChangeService;
import cn.com.talrevex.order.center.biz.bo.OrdersStatusChangeBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrderStatusChangeServiceImpl implements RemoteOrderStatusChangeService {

    @Autowired
    private OrdersStatusChangeBo ordersStatusChangeBo;

    /**
     * The boolean comes from the delegate unchanged, and any exception it throws reaches the
     * caller through the throws clause.
     */
    @Override
    public boolean doAmbPayBack(Long orderId, Long consumerId) throws Exception {
        return ordersStatusChangeBo.doAmbPayBack(orderId, consumerId);
    }

    /**
     * The error4admin string is passed through untouched alongside the order and consumer ids.
     */
    @Override
    public boolean doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) throws Exception{
        return ordersStatusChangeBo.doForceConsumeSuccess(orderId, consumerId, error4admin);
    }
}
