/*
 * Moves one order through a fixed chain of workflow stages, one transition per method, and keeps
 * an audit trail and a synced copy in step with each move. Every method follows the same three
 * steps: ask the DAO to apply the transition, throw unless it reports exactly 1, then write a
 * from/to entry to the workflow log and call the order sync. Labels are a stage name plus
 * "-started", "-complete" or "-tofail", so the log can be read as a chain where each entry's
 * target label is the next entry's source label. The DAO, the logger and the sync object are
 * shared by all methods, and there is no state kept between calls.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.biz.bo.OrderSyncBo;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerFlowworkStatusChangeDao;
import cn.com.talrevex.order.center.biz.service.log.FlowworkLogger;
import cn.com.talrevex.order.center.biz.service.orders.consumer.ConsumerFlowworkStatusChangeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each public method returns 1 whenever it returns normally, because any other DAO result ends in
 * the exception before the return is reached.
 */
@Service
public class ConsumerFlowworkStatusChangeServiceImpl implements ConsumerFlowworkStatusChangeService {

    /**
     * Applies the transition for an order id and consumer id, and returns a count that every
     * method checks against 1.
     */
    @Autowired
    private ConsumerFlowworkStatusChangeDao consumerFlowworkStatusChangeDao;
    /**
     * Receives (order id, from label, to label, note) for each successful transition, with "自动记录"
     * as the note in all but the legacy method.
     */
    @Autowired
    private FlowworkLogger flowworkLogger;
    /**
     * Called last in every method, with the same id and consumerId that were passed to the DAO.
     */
    @Autowired
    private OrderSyncBo orderSyncBo;

    /**
     * Moves straight from the completed Create stage to ConsumeCredits, skipping the DeveloperPay
     * and TalrevexPay stages that changeCreate2DeveloperPay leads into.
     */
    @Override
    public int changeCreate2ConsumeCredits(Long id, Long consumerId) throws Exception {
        // The result decides everything that follows, so nothing is logged or synced until this
        // call has returned.
        int ret = consumerFlowworkStatusChangeDao.changeCreate2ConsumeCredits(id,consumerId);
        // Any result other than 1 fails the call, whether it is 0 or greater than 1. The logger
        // and the sync are then never reached, so a failed transition leaves no log entry and
        // triggers no sync.
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        // The source label "Create-complete" is the target label written by markCreateComplete, so
        // the two entries form one continuous chain.
        flowworkLogger.log(id,"Create-complete","ConsumeCredits-started", "自动记录");
        // Runs after the log write, so if logging throws, the sync is skipped even though the DAO
        // change has already been applied.
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Opens the longer route out of Create: DeveloperPay, then TalrevexPay via
     * changeDeveloperPay2TalrevexPay, then ConsumeCredits via changeTalrevexPay2ConsumeCredits.
     */
    @Override
    public int changeCreate2DeveloperPay(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeCreate2DeveloperPay(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Create-complete","DeveloperPay-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Expects DeveloperPay to be completed first; the logged source label matches the target label
     * of markDeveloperPayComplete.
     */
    @Override
    public int changeDeveloperPay2TalrevexPay(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeDeveloperPay2TalrevexPay(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"DeveloperPay-complete","TalrevexPay-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Ends the longer route at the same "ConsumeCredits-started" label as
     * changeCreate2ConsumeCredits, so later stages look the same whichever route was taken.
     */
    @Override
    public int changeTalrevexPay2ConsumeCredits(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeTalrevexPay2ConsumeCredits(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"TalrevexPay-complete","ConsumeCredits-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Leaves ConsumeCredits for ConsumerPay. From here on, both routes share one chain:
     * ConsumerPay, Audit, SupplierExchange, AfterSend, Success.
     */
    @Override
    public int changeConsumeCredits2ConsumerPay(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeConsumeCredits2ConsumerPay(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumeCredits-complete","ConsumerPay-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Logs "ConsumerPay-complete" to "Audit-started" and does not check the order's current stage
     * itself, so any such check is left to the DAO, whose result must be 1.
     */
    @Override
    public int changeConsumerPay2Audit(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeConsumerPay2Audit(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumerPay-complete","Audit-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves an order whose Audit is complete into SupplierExchange.
     */
    @Override
    public int changeAudit2SupplierExchange(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeAudit2SupplierExchange(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Audit-complete","SupplierExchange-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves an order whose SupplierExchange is complete into AfterSend.
     */
    @Override
    public int changeSupplierExchange2AfterSend(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeSupplierExchange2AfterSend(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"SupplierExchange-complete","AfterSend-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * The last forward move: it only starts Success, and markSuccessComplete then closes it.
     */
    @Override
    public int changeAfterSend2Success(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeAfterSend2Success(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"AfterSend-complete","Success-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Failure is taken in steps. This method logs "Create-started" to "Create-tofail",
     * changeCreate2FailStarted then logs "Create-tofail" to "Fail-started", and markFailComplete
     * closes with "Fail-complete".
     */
    @Override
    public int changeCreate2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeCreate2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Create-started","Create-tofail","自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same transition and log entry as the two-argument version. It differs only in passing
     * error4consumer on to the DAO.
     */
    @Override
    public int changeCreate2Fail(Long id, Long consumerId,String error4consumer) throws Exception {
        // error4consumer goes to the DAO alone; the log note stays "自动记录" and the message is not
        // written to the log.
        int ret = consumerFlowworkStatusChangeDao.changeCreate2Fail(id,consumerId,error4consumer);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Create-started","Create-tofail","自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Marks ConsumeCredits as failing while in progress, with the source label "-started" rather
     * than "-complete".
     */
    @Override
    public int changeConsumeCredits2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeConsumeCredits2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumeCredits-started","ConsumeCredits-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same failing step as the other xxx2Fail methods, for ConsumerPay.
     */
    @Override
    public int changeConsumerPay2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeConsumerPay2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumerPay-started","ConsumerPay-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same failing step, for AfterSend.
     */
    @Override
    public int changeAfterSend2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeAfterSend2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"AfterSend-started","AfterSend-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same failing step, for TalrevexPay.
     */
    @Override
    public int changeTalrevexPay2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeTalrevexPay2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"TalrevexPay-started","TalrevexPay-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same failing step, for DeveloperPay.
     */
    @Override
    public int changeDeveloperPay2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeDeveloperPay2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"DeveloperPay-started","DeveloperPay-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same failing step, for Audit.
     */
    @Override
    public int changeAudit2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeAudit2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Audit-started","Audit-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Same failing step, for SupplierExchange.
     */
    @Override
    public int changeSupplierExchange2Fail(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeSupplierExchange2Fail(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"SupplierExchange-started","SupplierExchange-tofail", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes a started stage, "Create-started" to "Create-complete". It must run before a
     * changeCreate2* method if the log chain is to stay unbroken.
     */
    @Override
    public int markCreateComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markCreateComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Create-started","Create-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes DeveloperPay; changeDeveloperPay2TalrevexPay expects this to have run first.
     */
    @Override
    public int markDeveloperPayComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markDeveloperPayComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"DeveloperPay-started","DeveloperPay-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes TalrevexPay before changeTalrevexPay2ConsumeCredits.
     */
    @Override
    public int markTalrevexPayComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markTalrevexPayComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"TalrevexPay-started","TalrevexPay-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes ConsumeCredits before changeConsumeCredits2ConsumerPay.
     */
    @Override
    public int markConsumeCreditsComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markConsumeCreditsComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumeCredits-started","ConsumeCredits-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes ConsumerPay before changeConsumerPay2Audit.
     */
    @Override
    public int markConsumerPayComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markConsumerPayComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumerPay-started","ConsumerPay-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes Audit before changeAudit2SupplierExchange.
     */
    @Override
    public int markAuditComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markAuditComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Audit-started","Audit-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes SupplierExchange before changeSupplierExchange2AfterSend.
     */
    @Override
    public int markSupplierExchangeComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markSupplierExchangeComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"SupplierExchange-started","SupplierExchange-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes AfterSend before changeAfterSend2Success.
     */
    @Override
    public int markAfterSendComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markAfterSendComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"AfterSend-started","AfterSend-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Closes the Success stage that changeAfterSend2Success started. No later transition here
     * leads out of it.
     */
    @Override
    public int markSuccessComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markSuccessComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Success-started","Success-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }


    /**
     * Closes the Fail stage, which any changeXxx2FailStarted method leads into. No later
     * transition here leads out of it.
     */
    @Override
    public int markFailComplete(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.markFailComplete(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Fail-started","Fail-complete", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Puts an order from the older flow onto the stage given by nodeType. It is the one method
     * whose target stage is chosen by the caller rather than fixed.
     */
    @Override
    public int compatibleOldOrderStatus(Long id, Long consumerId, NodeType nodeType) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.compatibleOldOrderStatus(id,consumerId,nodeType);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        // The source label is the four-letter string "null", not a Java null. The target label is
        // built from the key, so a key of "Audit" logs "Audit-started". A null nodeType would
        // throw here, after the DAO has already returned 1, so neither the log entry nor the sync
        // would happen.
        flowworkLogger.log(id,"null",nodeType.getKey()+"-started", "兼容老流程，自动切换过来");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Second failing step for Create: "Create-tofail" goes to the shared "Fail-started".
     * changeCreate2Fail should have run first for the labels to chain.
     */
    @Override
    public int changeCreate2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeCreate2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Create-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves AfterSend from "-tofail" into the shared Fail stage.
     */
    @Override
    public int changeAfterSend2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeAfterSend2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"AfterSend-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves ConsumeCredits from "-tofail" into the shared Fail stage.
     */
    @Override
    public int changeConsumeCredits2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeConsumeCredits2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumeCredits-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves ConsumerPay from "-tofail" into the shared Fail stage.
     */
    @Override
    public int changeConsumerPay2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeConsumerPay2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"ConsumerPay-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves Audit from "-tofail" into the shared Fail stage.
     */
    @Override
    public int changeAudit2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeAudit2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"Audit-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves SupplierExchange from "-tofail" into the shared Fail stage.
     */
    @Override
    public int changeSupplierExchange2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeSupplierExchange2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"SupplierExchange-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves DeveloperPay from "-tofail" into the shared Fail stage.
     */
    @Override
    public int changeDeveloperPay2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeDeveloperPay2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"DeveloperPay-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }

    /**
     * Moves TalrevexPay from "-tofail" into the shared Fail stage. Like the other seven
     * xxx2FailStarted methods, it logs the target as "Fail-started", so markFailComplete can close
     * any of them.
     */
    @Override
    public int changeTalrevexPay2FailStarted(Long id, Long consumerId) throws Exception {
        int ret = consumerFlowworkStatusChangeDao.changeTalrevexPay2FailStarted(id,consumerId);
        if(ret != 1){
            throw new Exception("状态变更失败");
        }
        flowworkLogger.log(id,"TalrevexPay-tofail","Fail-started", "自动记录");
        orderSyncBo.sync(id,consumerId);
        return ret;
    }
}
