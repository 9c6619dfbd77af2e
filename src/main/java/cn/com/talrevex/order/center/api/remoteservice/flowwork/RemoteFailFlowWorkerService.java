/*
 * Single makeFail call that declares no checked exception, unlike most flow workers here.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteFailFlowWorkerService {

    void makeFail(Long orderId, Long consumerId);
}
