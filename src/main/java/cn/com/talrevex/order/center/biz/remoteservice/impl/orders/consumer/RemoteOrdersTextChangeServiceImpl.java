/*
 * Gives remote callers write access to order fields by forwarding each call to the injected
 * OrdersTextChangeService. Every update method takes both an order id and a consumer id and passes
 * the pair along as given. The Integer or int it returns is whatever the inner service reports,
 * and no method here inspects it. This class adds no transaction, retry or validation, so it does
 * not group a sequence of updates from one caller.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders.consumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersTextChangeServiceImpl implements RemoteOrdersTextChangeService {
    @Autowired
    private OrdersTextChangeService ordersTextChangeService;
    @Override
    public long getSequenceID() {
        return ordersTextChangeService.getSequenceID();
    }

    /**
     * Returns the very object it was given, not a value from the inner insert, so the caller
     * receives whatever fields the inner call fills in on it, if any. If insert throws, the
     * exception propagates and nothing is returned.
     */
    @Override
    public OrdersDto insert(OrdersDto order) throws Exception {
        ordersTextChangeService.insert(order);
        return order;
    }

    @Override
    public Integer updateAllowInputAndTips(Long orderId, Long consumerId, Boolean allowInput, String allowInputTips) {
        return ordersTextChangeService.updateAllowInputAndTips(orderId,consumerId,allowInput,allowInputTips);
    }

    /**
     * Three audience-specific error texts travel with the general message and fail type in one
     * call, in the order consumer, developer, admin. updateErrorInfo further down takes them in
     * the reverse order, admin, developer, consumer, so arguments must not be copied positionally
     * between the two.
     */
    @Override
    public Integer updateErrorMessageAndFailType(Long orderId, Long consumerId, Integer failType, String errorMessage,String error4Consumer,String error4Develper,String error4Admin) {
        return ordersTextChangeService.updateErrorMessageAndFailType(orderId,consumerId,failType,errorMessage,error4Consumer,error4Develper,error4Admin);
    }

    @Override
    public void releaseCouponByOrderId(Long orderId, Long consumerId){
        ordersTextChangeService.releaseCouponByOrderId(orderId,consumerId);
    }

    @Override
    public Integer updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId) {
        return ordersTextChangeService.updateSupplierOrderId(orderId, consumerId, supplierOrderId);
    }

    @Override
    public Integer updateDevelopBizId(Long orderId, Long consumerId, String developBizId) {
        return ordersTextChangeService.updateDevelopBizId(orderId, consumerId, developBizId);
    }

    @Override
    public Integer updateNotify(Long orderId, Long consumerId, Integer notify) {
        return ordersTextChangeService.updateNotify(orderId, consumerId, notify);
    }

    @Override
    public Integer updateLastSendTime(Long orderId, Long consumerId, Date lastSendTime) {
        return ordersTextChangeService.updateLastSendTime(orderId, consumerId, lastSendTime);
    }

    @Override
    public int updateErrorInfo(Long orderId, Long consumerId, String error4admin, String error4developer, String error4consumer){
        return ordersTextChangeService.updateErrorInfo(orderId, consumerId, error4admin, error4developer, error4consumer);
    }

    @Override
    public int updateSubOrderIdById(Long orderId, Long consumerId, Long subId){
        return ordersTextChangeService.updateSubOrderIdById(orderId, consumerId, subId);
    }

    @Override
    public int updateConsumerPayBackPrice(Long orderId, Long consumerId, Long consumerPayBackPrice){
        return ordersTextChangeService.updateConsumerPayBackPrice(orderId, consumerId, consumerPayBackPrice);
    }
}
