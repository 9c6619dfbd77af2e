/*
 * Declares the order write operations the order-consumer side relies on: getting a sequence id,
 * inserting an OrdersDto, and field updates each addressed by an id together with the consumer id.
 * insert is the only method declared to throw a checked exception.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;

public interface OrdersTextChangeService {

    long getSequenceID();

    void insert(OrdersDto orders) throws Exception;

    Integer updateAllowInputAndTips(Long id, Long consumerId, Boolean consume, String allowInputTips);

    Integer updateErrorMessageAndFailType(Long id, Long consumerId, Integer consumeFail, String errorMessage, String errorCode, String errorDetail, String errorSource);

    void releaseCouponByOrderId(Long id, Long consumerId);

    Integer updateSupplierOrderId(Long id, Long consumerId, Long supplierOrderId);

    /**
     * The mainorder OrdersTextChangeService passes an order id in the position named appId.
     */
    Integer updateDevelopBizId(Long appId, Long consumerId, String developBizId);
    
    Integer updateNotify(Long id, Long consumerId, Integer notify);

	Integer updateLastSendTime(Long id, Long consumerId, Date lastSendTime);

    int updateErrorInfo(Long orderId, Long consumerId, String failMessage, String failCode, String exceptionMessage);

    int updateSubOrderIdById(Long id, Long consumerId, Long subOrderId);

    int updateConsumerPayBackPrice(Long id, Long consumerId, Long backPrice);

    int updateCouponId(Long orderId, Long consumerId, Long couponId);
}
