/*
 * Declares status changes on an order's flow nodes, each keyed by order id and consumer id. The
 * change methods are named for moving an order from one node to another or to Fail, and the mark
 * methods for setting one node complete. The FailStarted methods are named for moving a node into
 * a started failure state. compatibleOldOrderStatus takes a NodeType. Every method returns an int
 * and declares throws Exception, so callers must handle the checked exception.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;

public interface ConsumerFlowworkStatusChangeService {
    /**
     * The order id is paired with the consumer id, as in OrdersSimpleService.find.
     */
    int changeCreate2ConsumeCredits(Long id, Long consumerId) throws Exception;

    int changeCreate2DeveloperPay(Long id, Long consumerId) throws Exception;

    int changeDeveloperPay2TalrevexPay(Long id, Long consumerId) throws Exception;

    int changeTalrevexPay2ConsumeCredits(Long id, Long consumerId) throws Exception;

    int changeConsumeCredits2ConsumerPay(Long id, Long consumerId) throws Exception;

    int changeConsumerPay2Audit(Long id, Long consumerId) throws Exception;

    int changeAudit2SupplierExchange(Long id, Long consumerId) throws Exception;

    int changeSupplierExchange2AfterSend(Long id, Long consumerId) throws Exception;

    int changeAfterSend2Success(Long id, Long consumerId) throws Exception;

    int changeCreate2Fail(Long id, Long consumerId) throws Exception;

    /**
     * Overload of the method above that adds a localizedMessage string; the first form takes only
     * the id pair.
     */
    int changeCreate2Fail(Long id, Long consumerId, String localizedMessage) throws Exception;

    int changeConsumeCredits2Fail(Long id, Long consumerId) throws Exception;

    int changeConsumerPay2Fail(Long id, Long consumerId) throws Exception;

    int changeAfterSend2Fail(Long id, Long consumerId) throws Exception;

    int changeTalrevexPay2Fail(Long id, Long consumerId) throws Exception;

    int changeDeveloperPay2Fail(Long id, Long consumerId) throws Exception;

    int changeAudit2Fail(Long id, Long consumerId) throws Exception;

    int changeSupplierExchange2Fail(Long id, Long consumerId) throws Exception;

    //只改成complete状态
    int markCreateComplete(Long id, Long consumerId) throws Exception;

    int markDeveloperPayComplete(Long id, Long consumerId) throws Exception;

    int markTalrevexPayComplete(Long id, Long consumerId) throws Exception;

    int markConsumeCreditsComplete(Long id, Long consumerId) throws Exception;

    int markConsumerPayComplete(Long id, Long consumerId) throws Exception;

    int markAuditComplete(Long id, Long consumerId) throws Exception;

    int markSupplierExchangeComplete(Long id, Long consumerId) throws Exception;

    int markAfterSendComplete(Long id, Long consumerId) throws Exception;

    int markSuccessComplete(Long id, Long consumerId) throws Exception;

    int markFailComplete(Long id, Long consumerId) throws Exception;

    /**
     * The only method here that takes a NodeType, so the caller chooses the node rather than the
     * method name fixing it.
     */
    int compatibleOldOrderStatus(Long id, Long consumerId, NodeType nodeType) throws Exception;

    //把几个节点改成FailStarted的状态
    int changeCreate2FailStarted(Long id, Long consumerId) throws Exception;

    int changeAfterSend2FailStarted(Long id, Long consumerId) throws Exception;

    int changeConsumeCredits2FailStarted(Long id, Long consumerId) throws Exception;

    int changeConsumerPay2FailStarted(Long id, Long consumerId) throws Exception;

    int changeAudit2FailStarted(Long id, Long consumerId) throws Exception;

    int changeSupplierExchange2FailStarted(Long id, Long consumerId) throws Exception;

    int changeDeveloperPay2FailStarted(Long id, Long consumerId) throws Exception;

    int changeTalrevexPay2FailStarted(Long id, Long consumerId) throws Exception;
}
