/*
 * Exposes four order updates as a Spring service and forwards each call unchanged to the
 * orders.consumer interface of the same simple name, returning its Integer result. Every update is
 * addressed by an order id together with a consumer id.
 */
package cn.com.talrevex.order.center.biz.service.mainorder.orderconsumer;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersTextChangeService {

    /**
     * Written with its full name because its simple name is the same as this class's.
     */
    @Autowired
    private cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService ordersTextChangeHandle;

    public Integer updateErrorMessageAndFailType(Long orderId, Long consumerId, Integer failType,
                                                 String errorMessage, String error4Consumer,
                                                 String error4Develper, String error4Admin) {
        // The three texts go by position into the interface's last three parameters, so their
        // order here decides which parameter each one fills.
        return ordersTextChangeHandle.updateErrorMessageAndFailType(orderId, consumerId, failType, errorMessage, error4Consumer, error4Develper, error4Admin);
    }

    public Integer updateLastSendTime(Long orderId, Long consumerId, Date lastSendTime) {
        return ordersTextChangeHandle.updateLastSendTime(orderId, consumerId, lastSendTime);
    }

    public Integer updateDevelopBizId(Long orderId, Long consumerId, String developBizId) {
        return ordersTextChangeHandle.updateDevelopBizId(orderId, consumerId, developBizId);
    }

    public Integer updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId) {
        return ordersTextChangeHandle.updateSupplierOrderId(orderId, consumerId, supplierOrderId);
    }
}
