/*
 * Moves a consumer order straight from one flow node to another with a single DAO update, then
 * records that jump and triggers a sync. All six methods share the same sequence. The DAO call
 * must report exactly one affected row, or an Exception is thrown before anything is logged or
 * synced. On success, flowworkLogger.log receives the order id, the source node, the target node
 * and the tag "JUMP", and orderSyncBo.sync then receives the order id and consumer id. A method
 * that returns normally therefore always returns 1.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer.impl;

import cn.com.talrevex.order.center.biz.bo.OrderSyncBo;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrdersJumpDao;
import cn.com.talrevex.order.center.biz.service.log.FlowworkLogger;
import cn.com.talrevex.order.center.biz.service.orders.consumer.ConsumerOrdersJumpService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerOrdersJumpServiceImpl implements ConsumerOrdersJumpService {

    @Autowired
    private ConsumerOrdersJumpDao consumerOrdersJumpDao;
    @Autowired
    private OrderSyncBo orderSyncBo;
    @Autowired
    private FlowworkLogger flowworkLogger;

    @Override
    public int jumpCreateStarted2TalrevexPayComplete(Long orderId, Long consumerId) throws Exception {
        // The DAO result is treated as a row count, and any value other than 1, such as 0 or 2,
        // aborts the jump at the check below.
        int ret = consumerOrdersJumpDao.jumpCreateStarted2TalrevexPayComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }

        // Logging and sync happen only after the check passes, so a rejected jump produces neither
        // a log entry nor a sync call from this method.
        flowworkLogger.log(orderId, "Create-started", "TalrevexPay-complete", "JUMP");
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int jumpCreateStarted2DeveloperPayComplete(Long orderId, Long consumerId) throws Exception {
        // Same sequence as above, with the order leaving Create-started for DeveloperPay-complete
        // instead.
        int ret = consumerOrdersJumpDao.jumpCreateStarted2DeveloperPayComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }

        flowworkLogger.log(orderId, "Create-started", "DeveloperPay-complete", "JUMP");
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int jumpDeveloperPayStarted2TalrevexPayComplete(Long orderId, Long consumerId) throws Exception {
        // Source node here is DeveloperPay-started rather than Create-started, and the target is
        // TalrevexPay-complete.
        int ret = consumerOrdersJumpDao.jumpDeveloperPayStarted2TalrevexPayComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }

        flowworkLogger.log(orderId, "DeveloperPay-started", "TalrevexPay-complete", "JUMP");
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int jumpConsumeCreditsStarted2ConsumerPayComplete(Long orderId, Long consumerId) throws Exception {
        // Jumps ConsumeCredits-started to ConsumerPay-complete, and the node names are logged
        // exactly as written below.
        int ret = consumerOrdersJumpDao.jumpConsumeCreditsStarted2ConsumerPayComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }

        flowworkLogger.log(orderId, "ConsumeCredits-started", "ConsumerPay-complete", "JUMP");
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int jumpConsumeCreditsStarted2AuditComplete(Long orderId, Long consumerId) throws Exception {
        int ret = consumerOrdersJumpDao.jumpConsumeCreditsStarted2AuditComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }

        flowworkLogger.log(orderId, "ConsumeCredits-started", "Audit-complete", "JUMP");
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int jumpSupplierExchangeStarted2AfterSendComplete(Long orderId, Long consumerId) throws Exception {
        // If the DAO throws, the exception propagates unchanged, and neither the log nor the sync
        // runs.
        int ret = consumerOrdersJumpDao.jumpSupplierExchangeStarted2AfterSendComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }

        flowworkLogger.log(orderId, "SupplierExchange-started", "AfterSend-complete", "JUMP");
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }
}
