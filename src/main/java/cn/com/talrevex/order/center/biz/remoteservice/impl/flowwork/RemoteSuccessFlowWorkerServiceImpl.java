/*
 * Lets a remote caller drive an order to success by forwarding order id and consumer id to the
 * injected SuccessFlowWorker.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteSuccessFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.SuccessFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSuccessFlowWorkerServiceImpl implements RemoteSuccessFlowWorkerService {

    @Autowired
    public SuccessFlowWorker successFlowWorker;

    /**
     * Checked exceptions from the worker pass straight through to the caller.
     */
    @Override
    public void makeSuccess(Long orderId, Long consumerId) throws Exception {
        successFlowWorker.makeSuccess(orderId, consumerId);
    }
}
