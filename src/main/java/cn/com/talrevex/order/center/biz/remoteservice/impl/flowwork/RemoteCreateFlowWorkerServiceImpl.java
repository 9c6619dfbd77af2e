/*
 * Relays the two creation-stage order actions, forced failure and completion by the creator, from
 * remote callers to the injected CreateFlowWorker, passing order id and consumer id through.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteCreateFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteCreateFlowWorkerServiceImpl implements RemoteCreateFlowWorkerService {

    @Autowired
    public CreateFlowWorker createFlowWorker;

    /**
     * No state is read or written here; any transition is made by the worker.
     */
    @Override
    public void forceMakeTofail(Long orderId, Long consumerId) throws Exception {
        createFlowWorker.forceMakeTofail(orderId, consumerId);
    }

    @Override
    public void makeCompleteByCreator(Long orderId, Long consumerId) throws Exception {
        createFlowWorker.makeCompleteByCreator(orderId, consumerId);
    }
}
