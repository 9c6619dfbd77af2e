/*
 * Declares go for an order and consumer, plus an int active count.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteOrderEngineService {

    void go(Long orderId, Long consumerId) throws Exception;

    int getThreadPoolActiveCount();
}
