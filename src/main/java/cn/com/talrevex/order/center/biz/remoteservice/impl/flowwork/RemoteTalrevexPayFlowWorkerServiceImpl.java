/*
 * Exposes the pay workflow step remotely, delegating each call directly to the injected pay flow
 * worker: retry, forced failure and a dumpSize count.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteTalrevexPayFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.TalrevexPayFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteTalrevexPayFlowWorkerServiceImpl implements RemoteTalrevexPayFlowWorkerService {

    @Autowired
    public TalrevexPayFlowWorker talrevexPayFlowWorker;

    /**
     * Retry and forced failure take order id and consumer id and rethrow whatever the worker
     * throws.
     */
    @Override
    public void retryTalrevexPay(Long orderId, Long consumerId) throws Exception {
        talrevexPayFlowWorker.retryTalrevexPay(orderId, consumerId);
    }

    @Override
    public void forceMakeFail(Long orderId, Long consumerId) throws Exception {
        talrevexPayFlowWorker.forceMakeFail(orderId, consumerId);
    }

    /**
     * dumpSize takes no order key and returns the worker's int unchanged.
     */
    @Override
    public int dumpSize() {
        return talrevexPayFlowWorker.dumpSize();
    }

}
