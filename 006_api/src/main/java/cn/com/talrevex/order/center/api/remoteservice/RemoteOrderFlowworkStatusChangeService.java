package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 订单流程引擎-服务刷单变更订单状态相关接口
 *
 */
@AdvancedFeignClient
public interface RemoteOrderFlowworkStatusChangeService {


    /**
     * 创建流程->开发者付款中
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeCreate2DeveloperPay(Long orderId, Long orderItemId);

    /**
     * 开发者付款中->兑吧付款中
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeDeveloperPay2TalrevexPay(Long orderId, Long orderItemId);

    /**
     * 兑吧付款中->消耗积分
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeTalrevexPay2ConsumeCredits(Long orderId, Long orderItemId);

    /**
     * 消耗积分->用户付款中
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumeCredits2ConsumerPay(Long orderId, Long orderItemId);

    /**
     * 用户付款中->审核中
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumerPay2Audit(Long orderId, Long orderItemId);

    /**
     * 审核中->供货中
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeAudit2SupplierExchange(Long orderId, Long orderItemId);

    /**
     * 供货中->发货后
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeSupplierExchange2AfterSend(Long orderId, Long orderItemId);

    /**
     * 发货后->成功
     * 变更订单状态为：成功
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeAfterSend2Success(Long orderId, Long orderItemId);

    /**
     * 创建流程->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeCreate2Fail(Long orderId, Long orderItemId);

    /**
     * 消耗积分->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumeCredits2Fail(Long orderId, Long orderItemId);

    /**
     * 用户付款中->用户付款失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumerPay2Fail(Long orderId, Long orderItemId);

    /**
     * 用户付款中->用户付款失败 用户付款超时
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumerPay2FailTimeout(Long orderId, Long orderItemId);

    /**
     * 用户付款完成->用户付款失败 兑币消耗失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumerPayComplete2Fail(Long orderId, Long orderItemId);

    /**
     * 创建流程->失败
     *
     * @param orderId
     * @param orderItemId
     * @param reason 失败原因
     * @return
     */
    @RequestMapping(value = "/changeCreate2Fail1")
    public DubboResult<Integer> changeCreate2Fail(Long orderId, Long orderItemId, String reason);

    /**
     * 发货后->失败
     * 开发者退款完成->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeAfterSend2Fail(Long orderId, Long orderItemId);

    /**
     * 兑吧付款中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeTalrevexPay2Fail(Long orderId, Long orderItemId);

    /**
     * 开发者付款中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeDeveloperPay2Fail(Long orderId, Long orderItemId);


    /**
     * 审核中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeAudit2Fail(Long orderId, Long orderItemId);

    /**
     * 供货中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeSupplierExchange2Fail(Long orderId, Long orderItemId);


    /**
     * 标记流程 创建流程 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markCreateComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 开发者付款中 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markDeveloperPayComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 兑吧付款中 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markTalrevexPayComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 消耗积分 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markConsumeCreditsComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 用户付款中 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markConsumerPayComplete(Long orderId, Long orderItemId);

    /**
     * 标记流程 审核 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markAuditComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 供货中 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markSupplierExchangeComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 发货后 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markAfterSendComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 成功 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markSuccessComplete(Long orderId, Long orderItemId);


    /**
     * 标记流程 失败 已完成
     *
     * @param orderId
     * @param orderItemId
     */
    public DubboResult<Integer> markFailComplete(Long orderId, Long orderItemId);

    /**
     * 兼容老订单的做法
     * 默认订单状态已经放在订单上,所以需要根据旧订单中的状态执行流程节点的状态变迁
     *
     * @param orderId
     * @param orderItemId
     * @param oldOrderStatus
     * @return
     */
    public DubboResult<Integer> compatibleOldOrderStatus(Long orderId, Long orderItemId, String oldOrderStatus);


    /**
     * 创建流程->失败
     *
     * @param orderId 订单id
     * @param orderItemId 子订单id
     */
    public DubboResult<Integer> changeCreate2FailStarted(Long orderId, Long orderItemId);

    /**
     * 发货后->失败
     *
     * @param orderId 订单id
     * @param orderItemId 子订单ID
     * @return
     */
    public DubboResult<Integer> changeAfterSend2FailStarted(Long orderId, Long orderItemId);


    /**
     * 消耗积分->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumeCredits2FailStarted(Long orderId, Long orderItemId);

    /**
     * 用户付款中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeConsumerPay2FailStarted(Long orderId, Long orderItemId);

    /**
     * 审核中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeAudit2FailStarted(Long orderId, Long orderItemId);

    /**
     * 供货中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeSupplierExchange2FailStarted(Long orderId, Long orderItemId);

    /**
     * 开发者付款中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeDeveloperPay2FailStarted(Long orderId, Long orderItemId);

    /**
     * 兑吧付款中->失败
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeTalrevexPay2FailStarted(Long orderId, Long orderItemId);


    /**
     * 开发者付款已开始->创建流程已完成
     *
     * @param orderId
     * @param orderItemId
     * @return
     */
    public DubboResult<Integer> changeDeveloperPayStarted2CreateComplete(Long orderId, Long orderItemId);
}
