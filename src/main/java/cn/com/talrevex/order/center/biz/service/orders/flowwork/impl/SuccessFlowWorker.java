/*
 * Final stage. asyncStart moves the order from AfterSend to Success, then doWork marks the order
 * succeeded, clears and settles any consumer-paid part, queues a notify entry and dispatches
 * OnOrderSuccess. The stage is then marked complete and the listener is queued on the executor.
 * makeSuccess does the same work without the AfterSend transition, using the engine's own pool and
 * going listener.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.bo.AmbSettledBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.service.notify.NotifyQueueInsertService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 完成节点
 *
 */
@Component
public class SuccessFlowWorker extends BaseFlowWorker {
    private static Logger logger = LoggerFactory.getLogger(SuccessFlowWorker.class);
    @Autowired
    private NotifyQueueInsertService notifyQueueInsertService;
    @Autowired
    private AmbOrderFastBo ambOrderFastBo;
    @Autowired
    private AmbSettledBo ambSettledBo;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;


    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, final ExecutorService es) throws Exception {

        int ret = flowworkStatusChangeService.changeAfterSend2Success(orderId, consumerId);
        // Only a transition returning exactly 1 proceeds, and anything else throws before any work
        // is done.
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }
        // Loaded after the transition, so doWork sees the changed record.
        OrdersDto order = getOrder(orderId, consumerId);

        doWork(order);

        flowworkStatusChangeService.markSuccessComplete(orderId, consumerId);
        es.submit(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(orderId, consumerId);
            }
        });
    }


    private void doWork(OrdersDto order) throws Exception {
        // Final statuses are rejected, so a repeat call throws before settlement.
        if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())) {
            throw new Exception("状态错误" + order.getStatus());
        }
        boolean success = false;
        success = ordersStatusChangeBo.doMakeSuccess(order.getId(), order.getConsumerId());
        if (!success) {
            throw new Exception("doMakeSuccess 失败");
        }

        // Applies only to consumer-paid orders. Removal and settlement share one try block, so a
        // removal failure skips settlement and is only logged.
        if (order.getConsumerPayPrice() > 0) {
            try {
                //加钱购    订单完成要删除
                ambOrderFastBo.removeOrderFastAtFinish(order.getId());
                //加钱购结算
                ambSettledBo.ambSettled(order.getId(), order.getConsumerId());
            } catch (Exception e) {
                logger.error("加钱购结算出现异常    orderId=" + order.getId(), e);
            }
        }
        notifyQueueInsertService.insertMainOrderNotifyQueueIfNesscery(order.getId(), order.getConsumerId());
        // Reloaded so the event carries the state left by doMakeSuccess.
        order = getOrder(order.getId(), order.getConsumerId());
        talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderSuccess, order));


    }

    /**
     * Unlike makeFail, exceptions propagate to the caller. markSuccessComplete and the listener
     * run only after doWork succeeds.
     */
    public void makeSuccess(final Long orderId, final Long consumerId) throws Exception {
        OrdersDto order = getOrder(orderId, consumerId);
        doWork(order);
        flowworkStatusChangeService.markSuccessComplete(orderId, consumerId);
        // Uses the engine's pool and going listener, so go is invoked afterwards just as in the
        // asynchronous path.
        flowworkEngine.getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                flowworkEngine.getGoingListener().onComplete(orderId, consumerId);
            }
        });


    }

    /* (non-Javadoc)
     * @see cn.com.talrevex.order.center.biz.service.orders.flowwork.BaseFlowWorker#getMyNodeType()
     */
    @Override
    public NodeType getMyNodeType() {
        return NodeType.Success;
    }

}
