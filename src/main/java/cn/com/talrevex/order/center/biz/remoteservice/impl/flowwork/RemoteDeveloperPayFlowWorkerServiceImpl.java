/*
 * Exposes the developer payment workflow step remotely, delegating each call directly to the
 * injected DeveloperPayFlowWorker: retry, forced failure and a dumpSize count.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteDeveloperPayFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.DeveloperPayFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteDeveloperPayFlowWorkerServiceImpl implements RemoteDeveloperPayFlowWorkerService {

    @Autowired
    public DeveloperPayFlowWorker developerPayFlowWorker;

    /**
     * Retry and forced failure take order id and consumer id and rethrow whatever the worker
     * throws.
     */
    @Override
    public void retryDeveloperPay(Long orderId, Long consumerId) throws Exception {
        developerPayFlowWorker.retryDeveloperPay(orderId, consumerId);
    }

    @Override
    public void forceMakeFail(Long orderId, Long consumerId) throws Exception {
        developerPayFlowWorker.forceMakeFail(orderId, consumerId);
    }

    /**
     * dumpSize takes no order key and returns the worker's int unchanged.
     */
    @Override
    public int dumpSize() {
        return developerPayFlowWorker.dumpSize();
    }

}
