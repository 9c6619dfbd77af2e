/*
 * Remote contract for moving an order through its workflow nodes; the forward changes chain
 * create, developer pay, Talrevex pay, consume credits, consumer pay, audit, supplier exchange,
 * after send and success. Methods named change...2Fail send a node to fail, change...2FailStarted
 * ones mark the start of a fail, and mark...Complete ones mark a node finished. Every method
 * returns an Integer in a DubboResult, and all but compatibleOldOrderStatus take an order id and
 * an operator id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteOrderFlowworkStatusChangeService {

    /**
     * First forward step; each of the next seven methods starts at the node the previous one
     * reached.
     */
    public DubboResult<Integer> changeCreate2DeveloperPay(Long orderId, Long operatorId);

    public DubboResult<Integer> changeDeveloperPay2TalrevexPay(Long orderId, Long operatorId);

    public DubboResult<Integer> changeTalrevexPay2ConsumeCredits(Long orderId, Long operatorId);

    public DubboResult<Integer> changeConsumeCredits2ConsumerPay(Long orderId, Long operatorId);

    public DubboResult<Integer> changeConsumerPay2Audit(Long orderId, Long operatorId);

    public DubboResult<Integer> changeAudit2SupplierExchange(Long orderId, Long operatorId);

    public DubboResult<Integer> changeSupplierExchange2AfterSend(Long orderId, Long operatorId);

    /**
     * Last forward step, ending at success.
     */
    public DubboResult<Integer> changeAfterSend2Success(Long orderId, Long operatorId);

    /**
     * Fail transitions follow, one for every node except success; this overload takes no cross
     * order number.
     */
    public DubboResult<Integer> changeCreate2Fail(Long orderId, Long operatorId);

    public DubboResult<Integer> changeConsumeCredits2Fail(Long orderId, Long operatorId);

    public DubboResult<Integer> changeConsumerPay2Fail(Long orderId, Long operatorId);

    /**
     * Overload of changeCreate2Fail that also carries a crossOrderNum.
     */
    public DubboResult<Integer> changeCreate2Fail(Long orderId, Long operatorId, String crossOrderNum);

    public DubboResult<Integer> changeAfterSend2Fail(Long orderId, Long operatorId);

    public DubboResult<Integer> changeTalrevexPay2Fail(Long orderId, Long operatorId);

    public DubboResult<Integer> changeDeveloperPay2Fail(Long orderId, Long operatorId);

    public DubboResult<Integer> changeAudit2Fail(Long orderId, Long operatorId);

    public DubboResult<Integer> changeSupplierExchange2Fail(Long orderId, Long operatorId);

    /**
     * Mark-complete methods follow, one for each node, including success and fail.
     */
    public DubboResult<Integer> markCreateComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markDeveloperPayComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markTalrevexPayComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markConsumeCreditsComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markConsumerPayComplete(Long orderId, Long operatorId);

    /**
     * The only method here that declares a checked exception, so callers must catch or rethrow
     * Exception.
     */
    public DubboResult<Integer> markAuditComplete(Long orderId, Long operatorId) throws Exception;

    public DubboResult<Integer> markSupplierExchangeComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markAfterSendComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markSuccessComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> markFailComplete(Long orderId, Long operatorId);

    /**
     * Takes a numeric orderStatus and a deliveryStatus string instead of an operator id.
     */
    public DubboResult<Integer> compatibleOldOrderStatus(Long orderId, Long orderStatus, String deliveryStatus);

    /**
     * The FailStarted variants cover the same eight nodes as the fail transitions, without the
     * crossOrderNum overload.
     */
    public DubboResult<Integer> changeCreate2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeAfterSend2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeConsumeCredits2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeConsumerPay2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeAudit2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeSupplierExchange2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeDeveloperPay2FailStarted(Long orderId, Long operatorId);

    public DubboResult<Integer> changeTalrevexPay2FailStarted(Long orderId, Long operatorId);
}
