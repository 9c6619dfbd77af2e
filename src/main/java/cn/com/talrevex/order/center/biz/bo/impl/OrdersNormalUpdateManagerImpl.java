/*
 * Applies single-field updates to an order row found by order id and consumer id, each delegated
 * to OrdersTextChangeService. Every update except the coupon release checks the count the service
 * returns. A zero count throws a RuntimeException, so an update that touches no row surfaces as an
 * error instead of passing silently. The methods are independent, so callers may invoke them in
 * any order.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ordersNormalUpdateManager")
public class OrdersNormalUpdateManagerImpl implements OrdersNormalUpdateManager {


    @Autowired
    private OrdersTextChangeService ordersTextChangeService;


    @Override
    public void updateErrorInfo(Long orderId, Long consumerId, String error4admin, String error4developer, String error4consumer) {
       // The error texts are passed in admin, developer, consumer order. A zero count from the
       // service aborts the caller with an unchecked exception.
       int ret= ordersTextChangeService.updateErrorInfo(orderId,consumerId,error4admin,error4developer,error4consumer);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void doUpdateExceptionOrder(Long orderId,Long consumerId, Integer failType, String errorMessage, String error4Consumer, String error4Developer, String error4Admin) {
        // This writes failType and errorMessage together with the three error texts in one call.
        // Here the texts go in consumer, developer, admin order, the reverse of updateErrorInfo,
        // so swapped arguments would land in the wrong columns.
        int ret=ordersTextChangeService.updateErrorMessageAndFailType(orderId,consumerId, failType,errorMessage, error4Consumer, error4Developer, error4Admin);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateAllowInputAndTips(Long orderId,Long consumerId, Boolean allowInput, String allowInputTips) {
        // The input flag and its tip text are written in the same call, so they change together.
        int ret=ordersTextChangeService.updateAllowInputAndTips(orderId,consumerId, allowInput, allowInputTips);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }


    /**
     * 订单处理
     *
     * 如果消耗优惠券，给对吧释放优惠券
     * */
    @Override
    public void releaseCouponByOrderId(Long orderId, Long consumerId) {
        // This is the only method here that ignores the service's result, so it never throws when
        // nothing is released.
        ordersTextChangeService.releaseCouponByOrderId(orderId,consumerId);
    }

    @Override
    public void updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId) {
       // Like the other updates, a zero count is turned into a RuntimeException.
       int ret= ordersTextChangeService.updateSupplierOrderId(orderId,consumerId,supplierOrderId);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateDevelopBizId(Long orderId, Long consumerId, String developBizId) {
       int ret= ordersTextChangeService.updateDevelopBizId(orderId,consumerId,developBizId);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateNotify(Long orderId, Long consumerId,Integer notify) {
        // notify is passed through as given. Its meaning is decided by the service, not by this
        // class.
        int  ret =ordersTextChangeService.updateNotify(orderId,consumerId,notify);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateLastSendTime(Long orderId, Long consumerId,Date lastSendTime){
        // Only the order row's lastSendTime is changed here. The fast record's time is refreshed
        // separately by OrdersFasterServiceImpl.update.
        int ret=ordersTextChangeService.updateLastSendTime(orderId,consumerId,lastSendTime);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateConsumerPayBackPrice(Long orderId, Long consumerId, Long consumerPayBackPrice) {
        // The payback price is passed through as a Long without any range check here.
        int ret=ordersTextChangeService.updateConsumerPayBackPrice(orderId,consumerId, consumerPayBackPrice);
        if(ret==0){
            throw new RuntimeException("sql执行失败");
        }
    }
}
