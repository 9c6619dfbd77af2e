package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 订单流程状态流转操作
 */
@AdvancedFeignClient
public interface RemoteOrderFlowworkStatusChangeService {


    // ===============  创建中 流程  ===============
    /**
     * 创建中-> 提交开发者处理
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeCreate2DeveloperPay(Long orderId, Long appId);


    // ===============  提交开发者 处理流程  ===============
    /**
     * 提交开发者 -> 平台处理
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeDeveloperPay2TalrevexPay(Long orderId, Long appId);


    // ===============  平台处理 流程  ===============
    /**
     * 平台处理 -> 消耗积分
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeTalrevexPay2ConsumeCredits(Long orderId, Long appId);


    // ===============  消耗积分 流程  ===============
    /**
     * 消耗积分 -> 消耗者处理
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeConsumeCredits2ConsumerPay(Long orderId, Long appId);


    // ===============  消耗者处理 流程  ===============
    /**
     * 消耗者处理 -> 订单审核
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeConsumerPay2Audit(Long orderId, Long appId);

    // ===============  订单审核 流程  ===============
    /**
     * 订单审核 -> 供应商兑换
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeAudit2SupplierExchange(Long orderId, Long appId);


    // ===============  供应商兑换 流程  ===============
    /**
     * 供应商兑换 -> 已发送
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeSupplierExchange2AfterSend(Long orderId, Long appId);


    // ===============  已发送 流程  ===============
    /**
     * 已发送 -> 兑换成功
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeAfterSend2Success(Long orderId, Long appId);


    // ===============  各流程到兑换失败   ===============
    /**
     * 创建中 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeCreate2Fail(Long orderId, Long appId);

    /**
     * 消耗积分 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeConsumeCredits2Fail(Long orderId, Long appId);

    /**
     * 消耗者处理 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeConsumerPay2Fail(Long orderId, Long appId);

    /**
     * 消耗者处理 -> 兑换失败（超时）
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeConsumerPay2FailTimeout(Long orderId, Long appId);

    /**
     * 消耗者处理完成 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeConsumerPayComplete2Fail(Long orderId, Long appId);

    /**
     * 创建中 -> 兑换失败，带失败原因
     * @param orderId
     * @param appId
     */
    @RequestMapping("/changeCreate2Fail1")
    DubboResult<Integer> changeCreate2Fail(Long orderId, Long appId, String failReason);


    /**
     * 已发送 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeAfterSend2Fail(Long orderId, Long appId);

    /**
     * 平台处理 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeTalrevexPay2Fail(Long orderId, Long appId);

    /**
     * 提交开发者 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeDeveloperPay2Fail(Long orderId, Long appId);


    /**
     * 订单审核 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeAudit2Fail(Long orderId, Long appId);

    /**
     * 供应商兑换 -> 兑换失败
     * @param orderId
     * @param appId
     */
    DubboResult<Integer> changeSupplierExchange2Fail(Long orderId, Long appId);


    DubboResult<Integer> markCreateComplete(Long orderId, Long appId);

    DubboResult<Integer> markDeveloperPayComplete(Long orderId, Long appId);

    DubboResult<Integer> markTalrevexPayComplete(Long orderId, Long appId);

    DubboResult<Integer> markConsumeCreditsComplete(Long orderId, Long appId);

    DubboResult<Integer> markConsumerPayComplete(Long orderId, Long appId);

    DubboResult<Integer> markAuditComplete(Long orderId, Long appId);

    DubboResult<Integer> markSupplierExchangeComplete(Long orderId, Long appId);

    DubboResult<Integer> markAfterSendComplete(Long orderId, Long appId);

    DubboResult<Integer> markSuccessComplete(Long orderId, Long appId);

    DubboResult<Integer> markFailComplete(Long orderId, Long appId);

    DubboResult<Integer> compatibleOldOrderStatus(Long orderId, Long appId, String failReason);

    DubboResult<Integer> changeCreate2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeAfterSend2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeConsumeCredits2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeConsumerPay2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeAudit2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeSupplierExchange2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeDeveloperPay2FailStarted(Long orderId, Long appId);

    DubboResult<Integer> changeTalrevexPay2FailStarted(Long orderId, Long appId);
}
