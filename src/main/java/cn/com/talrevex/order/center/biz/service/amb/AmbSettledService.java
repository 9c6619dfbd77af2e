/*
 * Declares a single settlement call for an order id and a consumer id.
 */
package cn.com.talrevex.order.center.biz.service.amb;

/**
 * 加钱购 订单结算
 */
public interface AmbSettledService {

    void ambSettled(Long orderId, Long consumerId) throws Exception;
}
