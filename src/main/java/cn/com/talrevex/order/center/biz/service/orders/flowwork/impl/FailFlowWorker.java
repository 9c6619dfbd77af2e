/*
 * Fails an order from whatever stage it has reached. asyncStart moves that stage into its
 * fail-started state, then doWork marks the order failed and reverses what was taken from it, and
 * finally the listener is queued on the given executor. The reversal runs in a fixed order: a
 * payback record for any consumer payment, the developer budget restore, the credits refund, a
 * notify queue entry, and then an OnOrderFail event. Each reversal call sits in a try block, so a
 * failing remote call is logged and the later steps still run. makeFail does the same work without
 * the stage transition or the listener.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.FlowworkStage;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.utils.FlowworkTool;
import cn.com.talrevex.order.center.biz.bo.AmbPaybackBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.service.notify.NotifyQueueInsertService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FailFlowWorker extends BaseFlowWorker {

    private static Logger logger = LoggerFactory.getLogger(FailFlowWorker.class);

    @Autowired
    private AmbPaybackBo ambPaybackBo;
    @Autowired
    protected RemoteAppService remoteAppService;
    @Autowired
    protected RemoteConsumerService remoteConsumerService;
    @Autowired
    private NotifyQueueInsertService notifyQueueInsertService;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;


    /**
     * Runs on the caller's thread up to markFailComplete, and only the listener callback goes to
     * the pool. Any exception from the transition or from doWork therefore reaches the caller, and
     * the listener is never invoked.
     */
    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, final ExecutorService es) throws Exception {
        OrdersDto order = getOrder(orderId, consumerId);
        // The stage of the freshly loaded order decides which transition runs. For example, an
        // order sitting in Audit takes changeAudit2FailStarted.
        FlowworkStage stage = FlowworkTool.getStage(order);

        if (stage.nodeType == NodeType.Create) {
            int ret = flowworkStatusChangeService.changeCreate2FailStarted(orderId, consumerId);
            // Any result other than exactly 1 aborts before doWork, so nothing is reversed for
            // this call.
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.DeveloperPay) {
            int ret = flowworkStatusChangeService.changeDeveloperPay2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.TalrevexPay) {
            int ret = flowworkStatusChangeService.changeTalrevexPay2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.ConsumeCredits) {
            int ret = flowworkStatusChangeService.changeConsumeCredits2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.ConsumerPay) {
            int ret = flowworkStatusChangeService.changeConsumerPay2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.Audit) {
            int ret = flowworkStatusChangeService.changeAudit2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.SupplierExchange) {
            int ret = flowworkStatusChangeService.changeSupplierExchange2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else if (stage.nodeType == NodeType.AfterSend) {
            int ret = flowworkStatusChangeService.changeAfterSend2FailStarted(orderId, consumerId);
            if (ret != 1) {
                throw new Exception("状态变更异常");
            }
        } else {
            // Stages outside the eight listed, such as Success or Fail itself, are refused before
            // any state changes.
            throw new Exception("状态错误");
        }

        doWork(order);

        // Reached only when doWork returned normally.
        flowworkStatusChangeService.markFailComplete(orderId, consumerId);
        // The callback is queued rather than called inline, so asyncStart returns first. The
        // engine passes its going listener here, which reads the stage again to decide the next
        // step.
        es.submit(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(orderId, consumerId);
            }
        });

    }

    /**
     * 失败节点
     *
     * @param tempOrder
     * @throws Exception
     */
    private void doWork(OrdersDto tempOrder) throws Exception {
        // Orders already in a final status are rejected, so repeating the call throws before any
        // reversal step.
        if ("success".equals(tempOrder.getStatus()) || "fail".equals(tempOrder.getStatus())) {
            throw new Exception("状态异常 " + tempOrder.getStatus());
        }

        boolean success = ordersStatusChangeBo.doMakeFail(tempOrder.getId(), tempOrder.getConsumerId());
        if (!success) {
            throw new Exception("失败操作出现异常");
        }
        //doMakeFail 该方法会更新order,所以需要重新取一下
        final OrdersDto order = getOrder(tempOrder.getId(), tempOrder.getConsumerId());
        //记录还款结算
        if (order.getConsumerPayPrice() > 0) {
            // Only orders with a consumer payment above zero get a payback record. A failure here
            // is logged, and the budget and credits steps still run.
            try {
                //加钱购，下单失败，还款
                ambPaybackBo.createPayBackRecordAtMakeFail(order);
            } catch (Exception e) {
                logger.error("加钱购创建  还款记录失败orderId=" + order.getId(), e);
            }
        }

        // The developer side receives a copy of the reloaded order rather than the instance used
        // by the steps below.
        try {
            //订单失败，  要通知developer退回的金额有多少
            remoteAppService.restoreBudget(BeanUtils.copy(order, OrdersDto.class));
        } catch (Exception e) {
            logger.error("restoreBudget error orderId=" + order.getId(), e);
        }

        try {
            // Zero credits means none were deducted, so no refund call is made.
            if (order.getCredits() > 0) {
                //退回扣掉的积分（如果有的话）
                remoteConsumerService.increaseCredits(order.getConsumerId(), order.getCredits());
            }

            // Shares a try block with the credits refund, so an exception from the refund also
            // skips the notify entry.
            notifyQueueInsertService.insertMainOrderNotifyQueueIfNesscery(order.getId(), order.getConsumerId());
            getOrder(tempOrder.getId(), tempOrder.getConsumerId());
        } catch (Exception e) {
            logger.error("error", e);
        }

        // Outside any try block: the event is dispatched even if the reversal calls above failed,
        // but an exception from dispatch propagates to the caller.
        talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderFail, order));

    }


    /**
     * Synchronous fail entry with no stage transition and no listener. Any exception is logged and
     * swallowed, so the caller cannot tell whether it worked. markFailComplete runs only when
     * doWork succeeded.
     */
    public void makeFail(final Long orderId, final Long consumerId) {
        OrdersDto order = getOrder(orderId, consumerId);
        try {
            doWork(order);
            flowworkStatusChangeService.markFailComplete(orderId, consumerId);
        } catch (Exception e) {
            logger.error("error ", e);
        }
    }

    /* (non-Javadoc)
     * @see cn.com.talrevex.order.center.biz.service.orders.flowwork.BaseFlowWorker#getMyNodeType()
     */
    @Override
    public NodeType getMyNodeType() {
        return NodeType.Fail;
    }

}
