/*
 * Declares writes to a consumer order's text and detail fields, plus insert of a new OrdersEntity
 * and getSequenceID, which takes no arguments and returns a long. Every other method is keyed by
 * orderId and consumerId.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;

public interface OrdersTextChangeDao {
    long getSequenceID();

    void insert(OrdersEntity orders) throws Exception;

    Integer updateAllowInputAndTips(Long orderId, Long consumerId, Boolean allowInput, String allowInputTips);

    /**
     * Sets failType and four error texts in one call. updateErrorInfo sets only error4admin,
     * error4developer and errorMessage, in that argument order, so the two are not
     * interchangeable.
     */
    Integer updateErrorMessageAndFailType(Long orderId, Long consumerId, Integer failType, String errorMessage, String error4Consumer, String error4Developer, String error4Admin);

    void releaseCouponByOrderId(Long orderId, Long consumerId);

    Integer updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId);

    Integer updateDevelopBizId(Long orderId, Long consumerId, String developBizId);

    Integer updateNotify(Long orderId, Long consumerId, Integer notify);

    Integer updateLastSendTime(Long orderId, Long consumerId, Date lastSendTime);

    int updateErrorInfo(Long orderId, Long consumerId, String error4admin, String error4developer, String errorMessage);

    int updateSubOrderIdById(Long orderId, Long consumerId, Long subId);

    int updateConsumerPayBackPrice(Long orderId, Long consumerId, Long consumerPayBackPrice);
    
    int updateCouponId(Long orderId, Long consumerId, Long couponId);
}
