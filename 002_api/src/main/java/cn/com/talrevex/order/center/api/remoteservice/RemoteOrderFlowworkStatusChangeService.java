/*
 * Declares the remote contract for moving one order item, named by an order id and an item id,
 * between the states of its order flow. Each call answers with a DubboResult that carries an
 * Integer. By their names, the methods fall into four groups: forward steps, steps into Fail,
 * mark...Complete calls for each state, and ...FailStarted calls. The interface holds no state and
 * enforces no call order; any sequencing rules belong to whatever implements it.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

@AdvancedFeignClient
public interface RemoteOrderFlowworkStatusChangeService {



    /**
     * By their names, the eight forward steps form one chain in which each step's target state is
     * the next step's source: Create, DeveloperPay, TalrevexPay, ConsumeCredits, ConsumerPay,
     * Audit, SupplierExchange, AfterSend, Success.
     */
    DubboResult<Integer> changeCreate2DeveloperPay(Long orderId, Long itemId);
    DubboResult<Integer> changeDeveloperPay2TalrevexPay(Long orderId, Long itemId);
    DubboResult<Integer> changeTalrevexPay2ConsumeCredits(Long orderId, Long itemId);
    DubboResult<Integer> changeConsumeCredits2ConsumerPay(Long orderId, Long itemId);
    DubboResult<Integer> changeConsumerPay2Audit(Long orderId, Long itemId);
    DubboResult<Integer> changeAudit2SupplierExchange(Long orderId, Long itemId);
    DubboResult<Integer> changeSupplierExchange2AfterSend(Long orderId, Long itemId);
    DubboResult<Integer> changeAfterSend2Success(Long orderId, Long itemId);

    /**
     * Each failure step leads from one named state to Fail. ConsumerPay has both a plain and a
     * timeout variant, and Create also has an overload below that carries a failure reason.
     */
    DubboResult<Integer> changeCreate2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeConsumeCredits2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeConsumerPay2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeConsumerPay2FailTimeout(Long orderId, Long itemId);
    /**
     * The explicit mapping gives this three-argument overload the path /changeCreate2Fail1, which
     * keeps it apart from the two-argument changeCreate2Fail of the same name.
     */
    @RequestMapping(value = "/changeCreate2Fail1")
    DubboResult<Integer> changeCreate2Fail(Long orderId, Long itemId, String failReason);
    DubboResult<Integer> changeAfterSend2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeTalrevexPay2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeDeveloperPay2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeAudit2Fail(Long orderId, Long itemId);
    DubboResult<Integer> changeSupplierExchange2Fail(Long orderId, Long itemId);
    /**
     * One mark...Complete method exists for each of the ten states, Fail included, and each takes
     * the same two ids as the transitions.
     */
    DubboResult<Integer> markCreateComplete(Long orderId, Long itemId);
    DubboResult<Integer> markDeveloperPayComplete(Long orderId, Long itemId);
    DubboResult<Integer> markTalrevexPayComplete(Long orderId, Long itemId);
    DubboResult<Integer> markConsumeCreditsComplete(Long orderId, Long itemId);
    DubboResult<Integer> markConsumerPayComplete(Long orderId, Long itemId);
    DubboResult<Integer> markAuditComplete(Long orderId, Long itemId);
    DubboResult<Integer> markSupplierExchangeComplete(Long orderId, Long itemId);
    DubboResult<Integer> markAfterSendComplete(Long orderId, Long itemId);
    DubboResult<Integer> markSuccessComplete(Long orderId, Long itemId);
    DubboResult<Integer> markFailComplete(Long orderId, Long itemId);
    /**
     * Unlike the other methods, this one takes the status as a free String instead of encoding it
     * in the method name, so the caller must pass a value the implementation recognises.
     */
    DubboResult<Integer> compatibleOldOrderStatus(Long orderId, Long orderItemId, String status);

    /**
     * The ...FailStarted methods name the same eight source states as the ...2Fail methods above,
     * but have no timeout or failure-reason variants.
     */
    DubboResult<Integer> changeCreate2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeAfterSend2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeConsumeCredits2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeConsumerPay2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeAudit2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeSupplierExchange2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeDeveloperPay2FailStarted(Long orderId, Long orderItemId);
    DubboResult<Integer> changeTalrevexPay2FailStarted(Long orderId, Long orderItemId);
}
