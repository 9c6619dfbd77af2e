/*
 * Three void audit outcomes on an order, each taking orderId and consumerId and declaring
 * Exception.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteAuditFlowWorkerService {

    void auditPass(Long orderId, Long consumerId) throws Exception;

    void auditReject(Long orderId, Long consumerId) throws Exception;

    void makeAuditFail(Long orderId, Long consumerId) throws Exception;
}
