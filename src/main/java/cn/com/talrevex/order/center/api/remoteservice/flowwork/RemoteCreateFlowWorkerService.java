/*
 * Two void transitions keyed by orderId and consumerId, both declaring Exception.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteCreateFlowWorkerService {

    void forceMakeTofail(Long orderId, Long consumerId) throws Exception;

    void makeCompleteByCreator(Long orderId, Long consumerId) throws Exception;
}
