/*
 * Five void order transitions, each given orderId and consumerId and each declaring Exception, so
 * failure surfaces only as a throw.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteAfterSendFlowWorkerService {

    void receivedTimeout(Long orderId, Long consumerId) throws Exception;

    void dlpCompletePostsale(Long orderId, Long consumerId) throws Exception;

    void mngCompletePostsale(Long orderId, Long consumerId) throws Exception;

    void maxTimeTimeout(Long orderId, Long consumerId) throws Exception;

    void markAfterSend2Complete(Long orderId, Long consumerId) throws Exception;
}
