/*
 * Forwards consumer payment workflow events for a given order and consumer to the injected
 * ConsumerPayFlowWorker: payment success, payment timeout and consumer cancellation.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteConsumerPayFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.ConsumerPayFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerPayFlowWorkerServiceImpl implements RemoteConsumerPayFlowWorkerService {

    @Autowired
    public ConsumerPayFlowWorker consumerPayFlowWorker;

    @Override
    public void doAmbPaySuccess(Long orderId, Long consumerId) throws Exception {
        consumerPayFlowWorker.doAmbPaySuccess(orderId, consumerId);
    }

    /**
     * The three methods share one signature shape and add no checks or ordering; any exception
     * from the worker reaches the remote caller unchanged.
     */
    @Override
    public void payTimeout(Long orderId, Long consumerId) throws Exception {
        consumerPayFlowWorker.payTimeout(orderId, consumerId);
    }

    @Override
    public void consumerCancelOrder(Long orderId, Long consumerId) throws Exception {
        consumerPayFlowWorker.consumerCancelOrder(orderId, consumerId);
    }
}
