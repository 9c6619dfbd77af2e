/*
 * Declares shortcuts, each named for moving an order from a started node straight to a later
 * node's completed state in one call. Each takes the order id and consumer id and returns an int.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer;

public interface ConsumerOrdersJumpService {

    //从创建订单跳到兑吧支付完成
    int jumpCreateStarted2TalrevexPayComplete(Long id, Long consumerId) throws Exception;

    //从创建订单跳到开发者支付完成
    int jumpCreateStarted2DeveloperPayComplete(Long id, Long consumerId) throws Exception;

    //从开发者支付跳到兑吧支付完成
    int jumpDeveloperPayStarted2TalrevexPayComplete(Long id, Long consumerId) throws Exception;

    //从扣积分跳到用户支付完成
    int jumpConsumeCreditsStarted2ConsumerPayComplete(Long id, Long consumerId) throws Exception;

    //从扣积分跳到审核完成
    int jumpConsumeCreditsStarted2AuditComplete(Long id, Long consumerId) throws Exception;

    //从供应商兑换跳到发放结束
    int jumpSupplierExchangeStarted2AfterSendComplete(Long id, Long consumerId) throws Exception;
}
