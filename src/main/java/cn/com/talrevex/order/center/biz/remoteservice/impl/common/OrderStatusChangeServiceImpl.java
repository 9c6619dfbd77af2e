/*
 * Spring service that implements the order status-change operations by forwarding each call,
 * arguments unchanged, to the injected OrdersStatusChangeBo, returning its boolean result and
 * letting its exceptions propagate.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.order.center.api.remoteservice.common.OrderStatusChangeService;
import cn.com.talrevex.order.center.biz.bo.OrdersStatusChangeBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderStatusChangeServiceImpl implements OrderStatusChangeService {
    /**
     * Field injection by Spring; both methods depend on it, so constructing this class manually
     * leaves it null.
     */
    @Autowired
    private OrdersStatusChangeBo ordersStatusChangeBo;

    @Override
    public boolean doAmbPayBack(Long orderId, Long consumerId) throws Exception {
        // Arguments are passed without null checks here; any validation happens in the delegate.
        return ordersStatusChangeBo.doAmbPayBack(orderId, consumerId);
    }

    @Override
    public boolean doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) throws Exception {
        // The error4admin text is forwarded as given.
        return ordersStatusChangeBo.doForceConsumeSuccess(orderId, consumerId, error4admin);
    }
}
