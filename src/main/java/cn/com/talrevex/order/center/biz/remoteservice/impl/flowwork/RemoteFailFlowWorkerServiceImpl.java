/*
 * Lets a remote caller move an order into failure by forwarding order id and consumer id to the
 * injected FailFlowWorker.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteFailFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.FailFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteFailFlowWorkerServiceImpl implements RemoteFailFlowWorkerService {

    @Autowired
    public FailFlowWorker failFlowWorker;

    /**
     * Declares no checked exception, so any failure inside the worker can only surface as an
     * unchecked exception.
     */
    @Override
    public void makeFail(Long orderId, Long consumerId) {
        failFlowWorker.makeFail(orderId, consumerId);
    }
}
