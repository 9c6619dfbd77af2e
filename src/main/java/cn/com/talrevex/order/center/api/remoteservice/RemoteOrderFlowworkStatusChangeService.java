/*
 * Remote client that moves an order through its flowwork stages, one call per transition. The
 * change methods step from one stage to the next, or from a stage to Fail. The mark methods flag a
 * stage as complete, and the FailStarted methods begin a failure from a given stage. All calls
 * take orderId and appId and return an Integer inside a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

@AdvancedFeignClient
public interface RemoteOrderFlowworkStatusChangeService {

    /**
     * The forward change methods chain Create, DeveloperPay, TalrevexPay, ConsumeCredits,
     * ConsumerPay, Audit, SupplierExchange, AfterSend and Success. Each call names its source and
     * target stage, so callers invoke them in that order.
     */
    DubboResult <Integer> changeCreate2DeveloperPay(Long orderId,Long appId);

    DubboResult <Integer> changeDeveloperPay2TalrevexPay(Long orderId,Long appId);

    DubboResult <Integer> changeTalrevexPay2ConsumeCredits(Long orderId,Long appId);

    DubboResult <Integer> changeConsumeCredits2ConsumerPay(Long orderId,Long appId);

    DubboResult <Integer> changeConsumerPay2Audit(Long orderId,Long appId);

    DubboResult <Integer> changeAudit2SupplierExchange(Long orderId,Long appId);

    DubboResult <Integer> changeSupplierExchange2AfterSend(Long orderId,Long appId);

    DubboResult <Integer> changeAfterSend2Success(Long orderId,Long appId);

    /**
     * The Fail transitions exist per source stage; pick the one matching the order's current
     * stage.
     */
    DubboResult <Integer> changeCreate2Fail(Long orderId,Long appId);

    DubboResult <Integer> changeConsumeCredits2Fail(Long orderId,Long appId);

    DubboResult <Integer> changeConsumerPay2Fail(Long orderId,Long appId);

    /**
     * A separate timeout variant of the ConsumerPay failure, distinct from changeConsumerPay2Fail.
     */
    DubboResult <Integer> changeConsumerPay2FailTimeout(Long orderId,Long appId);

    DubboResult <Integer> changeConsumerPayComplete2Fail(Long orderId,Long appId);

    /**
     * Gives this three-argument overload, which adds a remark, its own request path so it does not
     * share a mapping with the two-argument changeCreate2Fail.
     */
    @RequestMapping(value = "/changeCreate2Fail1")
    DubboResult <Integer> changeCreate2Fail(Long orderId,Long appId,String remark);

    DubboResult <Integer> changeAfterSend2Fail(Long orderId,Long appId);

    DubboResult <Integer> changeTalrevexPay2Fail(Long orderId,Long appId);

    DubboResult <Integer> changeDeveloperPay2Fail(Long orderId,Long appId);

    DubboResult <Integer> changeAudit2Fail(Long orderId,Long appId);

    DubboResult <Integer> changeSupplierExchange2Fail(Long orderId,Long appId);

    /**
     * One mark method per stage, including Success and Fail, each flagging that stage of the order
     * as complete.
     */
    DubboResult <Integer> markCreateComplete(Long orderId, Long appId);

    DubboResult <Integer> markDeveloperPayComplete(Long orderId,Long appId);

    DubboResult <Integer> markTalrevexPayComplete(Long orderId,Long appId);

    DubboResult <Integer> markConsumeCreditsComplete(Long orderId,Long appId);

    DubboResult <Integer> markConsumerPayComplete(Long orderId,Long appId);

    DubboResult <Integer> markAuditComplete(Long orderId,Long appId);

    DubboResult <Integer> markSupplierExchangeComplete(Long orderId,Long appId);

    DubboResult <Integer> markAfterSendComplete(Long orderId,Long appId);

    DubboResult <Integer> markSuccessComplete(Long orderId, Long appId);

    DubboResult <Integer> markFailComplete(Long orderId,Long appId);

    /**
     * Takes the status as a String rather than naming a fixed transition like the other methods
     * here.
     */
    DubboResult <Integer> compatibleOldOrderStatus(Long orderId,Long appId,String status);

    /**
     * The FailStarted variants begin a failure from the named stage, in parallel with the plain
     * Fail transitions above.
     */
    DubboResult <Integer> changeCreate2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeAfterSend2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeConsumeCredits2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeConsumerPay2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeAudit2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeSupplierExchange2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeDeveloperPay2FailStarted(Long orderId,Long appId);

    DubboResult <Integer> changeTalrevexPay2FailStarted(Long orderId,Long appId);

    /**
     * Moves from the DeveloperPay started state back to a completed Create stage.
     */
    DubboResult <Integer> changeDeveloperPayStarted2CreateComplete(Long orderId,Long appId);

    /**
     * Steps backwards one stage, from AfterSend to SupplierExchange.
     */
    DubboResult <Integer> rollbackAfterSend2SupplierExchange(Long orderId,Long appId);

}
