/*
 * Remote client for status changes on orders: pay status updates, consume success or failure,
 * audit pass or reject, exchange success or failure, and flag activation. The DubboResult methods
 * take the extra context each change records, such as operator, messages or log id. The last four
 * methods return a plain Integer without a wrapper.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.wolf.dubbo.DubboResult;

@AdvancedFeignClient
public interface RemoteOrdersStatusChangeService {

    /**
     * Sets the pay status from a caller-supplied String, unlike the fixed-outcome methods below.
     */
    DubboResult<Integer> updatePayOrderStatus(Long orderId, Long appId, String status);





    //活动订单支付成功后操作扣除库存、发送定时器、记录兑换记录等
    DubboResult<Integer> doMakeConsumeSuccess(Long orderId, Long appId);


    //活动订单 -> 支付失败
    DubboResult<Integer> doMakeConsumeFail(Long orderId, Long appId, Integer expire_key, String message, String exchangeType, String operator);

    //活动订单消费者支付状态支付成功
    DubboResult<Integer> doAmbConsumerPayStatusPaySuccess(Long orderId, Long appId);

    //审核通过
    DubboResult<Integer> doAuditPass(Long orderId, Long appId);
    //审核驳回
    DubboResult<Integer> doAuditReject(Long orderId, Long appId, String remark, String backupContact, String backupContactMobile, Integer pointsRefundDay);

    //兑换成功
    DubboResult<Integer> doMakeSuccess(Long orderId, Long appId, String orderNum, String exchangeType, String operator);


    //兑换失败 -> 已返还积分
    DubboResult<Integer> doMakeFail(Long orderId, Long appId, String errorMessage, String subErrorMessage, String operator, Long logId);


    //订单支付状态变更为 支付中
    DubboResult<Integer> updateTalrevexPayOrderStatus(Long orderId, Long appId, String userIp);

    //激活标志位
    DubboResult<Integer> doUpdateAllowInputUsed(Long orderId, Long appId, Long activeId, String cookieValue, String operator);




    /**
     * From here on results come back as a raw Integer with no DubboResult wrapper around them.
     */
    Integer updateStatusInt(Long orderId, Long appId, Integer status);

    Integer updateStatusInt2Error(Long orderId, Long appId);

    Integer updatePaybackStatus(Long orderId, Long appId, String paybackStatus);

    /**
     * Rolls an order back from the after-send state to waiting-to-send.
     */
    Integer rollbackAfterSend2WaitSend(Long orderId, Long appId);

}
