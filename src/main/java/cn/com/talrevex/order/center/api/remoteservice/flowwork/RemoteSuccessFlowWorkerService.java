/*
 * Single void makeSuccess call by orderId and consumerId that declares Exception.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteSuccessFlowWorkerService {

    void makeSuccess(Long orderId, Long consumerId) throws Exception;
}
