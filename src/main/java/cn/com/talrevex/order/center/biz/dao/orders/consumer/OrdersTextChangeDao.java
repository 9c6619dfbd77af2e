package cn.com.talrevex.order.center.biz.dao.orders.consumer;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;

public interface OrdersTextChangeDao {
    long getSequenceID();

    void insert(OrdersEntity orders) throws Exception;

    Integer updateAllowInputAndTips(Long orderId, Long appId, Boolean allowInput, String operator);

    Integer updateErrorMessageAndFailType(Long orderId, Long appId, Integer operator, String remark, String operator1, String errorMessage, String errorCode);

    void releaseCouponByOrderId(Long orderId, Long appId);

    Integer updateSupplierOrderId(Long orderId, Long appId, Long operator);

    Integer updateDevelopBizId(Long orderId, Long appId, String operator);

    Integer updateNotify(Long orderId, Long appId, Integer operator);

    Integer updateLastSendTime(Long orderId, Long appId, Date operator);

    int updateErrorInfo(Long orderId, Long appId, String operator, String remark, String errorMessage);

    int updateSubOrderIdById(Long orderId, Long appId, Long operator);

    int updateConsumerPayBackPrice(Long orderId, Long appId, Long operator);
    
    int updateCouponId(Long orderId, Long appId, Long operator);
}
