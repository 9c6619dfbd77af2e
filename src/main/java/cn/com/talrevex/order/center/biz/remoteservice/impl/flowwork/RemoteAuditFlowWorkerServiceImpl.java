/*
 * Relays audit outcomes for an order (pass, reject or forced failure) from remote callers to the
 * injected AuditFlowWorker, keyed by order id and consumer id.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteAuditFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.AuditFlowWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAuditFlowWorkerServiceImpl implements RemoteAuditFlowWorkerService {

    @Autowired
    public AuditFlowWorker auditFlowWorker;

    /**
     * Nothing is checked here: the worker decides whether the order is in a state that can be
     * audited, and its exceptions pass straight through.
     */
    @Override
    public void auditPass(Long orderId, Long consumerId) throws Exception {
        auditFlowWorker.auditPass(orderId, consumerId);
    }

    @Override
    public void auditReject(Long orderId, Long consumerId) throws Exception {
        auditFlowWorker.auditReject(orderId, consumerId);
    }

    @Override
    public void makeAuditFail(Long orderId, Long consumerId) throws Exception {
        auditFlowWorker.makeAuditFail(orderId, consumerId);
    }
}
