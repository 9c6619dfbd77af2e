/*
 * Remote contract that applies business-level status changes to an order item: payment
 * confirmations, consume success or fail, audit pass or reject, exchange success or fail, recharge
 * updates and missed-order card refill. Every call takes the order id and the item id. Several
 * also take the operator, the user ip and a failure reason, and the payment confirmations take an
 * app secret. Results come wrapped in DubboResult, except for the last three methods, which return
 * a plain Integer.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.wolf.dubbo.DubboResult;

@AdvancedFeignClient
public interface RemoteOrdersStatusChangeService {

    /**
     * 开发者发送支付状态
     */
    DubboResult<Integer> updatePayOrderStatus(Long orderId, Long itemId, String appSecret);

    /**
     * 将提交消费的状态变更至消费成功
     */
    DubboResult<Integer> doMakeConsumeSuccess(Long orderId, Long orderItemId);

    /**
     * 将提交消费的状态变更至消费失败
     */
    DubboResult<Integer> doMakeConsumeFail(Long orderId, Long orderItemId, Integer actualAmount, String failReason, String ip, String operator);

    /**
     * 对等待兑吧支付 -> 兑吧支付中更新状态 ambConsumerPayStatusPaySuccess update
     */
    DubboResult<Integer> doAmbConsumerPayStatusPaySuccess(Long orderId, Long orderItemId);

    /**
     * 对审核中订单做审核操作, 同意包括一下CASE:
     * 1, 审核的订单
     * 2, 对兑换中订单做审核操作
     */
    DubboResult<Integer> doAuditPass(Long orderId, Long orderItemId);

    /**
     * 拒绝审核订单（退积分）,
     */
    DubboResult<Integer> doAuditReject(Long orderId, Long orderItemId, String operator, String userIp, String failReason, Integer creditsConsumed);

    /**
     * 将兑换中订单置为：兑换成功
     */
    DubboResult<Integer> doMakeSuccess(Long orderId, Long orderItemId, String operator, String userIp, String failReason);

    /**
     * 将兑换中订单置为：兑换失败
     */
    DubboResult<Integer> doMakeFail(Long orderId, Long orderItemId, String operator, String userIp, String failReason, Long applyConfirm);

    /**
     * 将提交兑吧的订单状态变更至 兑吧支付成功,更新交易订单状态至等待结算
     * ABC掉单补偿和正常兑换流程公共方法
     */
    DubboResult<Integer> updateTalrevexPayOrderStatus(Long orderId, Long orderItemId, String appSecret);

    /**
     * 将提兑换中订单更新成刚充值和充值中
     */
    DubboResult<Integer> doUpdateAllowInputUsed(Long orderId, Long itemId, Long supplierOrderId, String userIp, String failReason);

    /**
     * Sets the status from a raw Integer code instead of a named transition, so the caller must
     * supply a code the implementation accepts.
     */
    Integer updateStatusInt(Long orderId, Long orderItemId, Integer status);

    /**
     * Fixed-target counterpart of updateStatusInt: it moves the item to the error status without
     * the caller passing a code.
     */
    Integer updateStatusInt2Error(Long orderId, Long orderItemId);

    /**
     * 掉单补填卡密
     */
    Integer updatePaybackStatus(Long orderId, Long itemId, String appSecret);
}
