/*
 * Three void transitions on an order, each keyed by orderId and consumerId and declaring
 * Exception.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteConsumerPayFlowWorkerService {

    void doAmbPaySuccess(Long orderId, Long consumerId) throws Exception;

    void payTimeout(Long orderId, Long consumerId) throws Exception;

    void consumerCancelOrder(Long orderId, Long consumerId) throws Exception;
}
