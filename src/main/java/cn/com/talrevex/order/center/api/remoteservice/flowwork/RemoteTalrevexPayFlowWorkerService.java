/*
 * Declares remote pay-flow calls keyed by order and consumer id, plus a dumpSize count.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

public interface RemoteTalrevexPayFlowWorkerService {

    void retryTalrevexPay(Long orderId, Long consumerId) throws Exception;

    void forceMakeFail(Long orderId, Long consumerId) throws Exception;

    int dumpSize();
}
