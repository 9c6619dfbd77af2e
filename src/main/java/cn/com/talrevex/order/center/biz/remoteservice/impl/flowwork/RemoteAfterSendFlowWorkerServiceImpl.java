/*
 * Forwards remote after-send order workflow actions to the injected AfterSendFlowWorker,
 * identifying each order by order id and consumer id. The actions are receipt timeout, post-sale
 * completion, max-time timeout and marking complete. Checked exceptions from the worker propagate
 * unchanged to the remote caller.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteAfterSendFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.AfterSendFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAfterSendFlowWorkerServiceImpl implements RemoteAfterSendFlowWorkerService {

    /**
     * Injected by Spring; it is the single collaborator that every method delegates to.
     */
    @Autowired
    public AfterSendFlowWorker afterSendFlowWorker;

    @Override
    public void receivedTimeout(Long orderId, Long consumerId) throws Exception {
        afterSendFlowWorker.receivedTimeout(orderId, consumerId);
    }

    @Override
    public void dlpCompletePostsale(Long orderId, Long consumerId) throws Exception {
        afterSendFlowWorker.dlpCompletePostsale(orderId, consumerId);
    }

    @Override
    public void mngCompletePostsale(Long orderId, Long consumerId) throws Exception {
        afterSendFlowWorker.mngCompletePostsale(orderId, consumerId);
    }

    @Override
    public void maxTimeTimeout(Long orderId, Long consumerId) throws Exception {
        afterSendFlowWorker.maxTimeTimeout(orderId, consumerId);
    }

    /**
     * Each call runs one worker action, and this class enforces no order among them.
     */
    @Override
    public void markAfterSend2Complete(Long orderId, Long consumerId) throws Exception {
        afterSendFlowWorker.markAfterSend2Complete(orderId, consumerId);
    }
}
