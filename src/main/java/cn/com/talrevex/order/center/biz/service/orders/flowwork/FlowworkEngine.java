/*
 * go takes an order and its consumer and may throw. The executor and the completion listener
 * exposed here are the same types that FlowWorker.asyncStart accepts.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;

import java.util.concurrent.ExecutorService;

/**
 * 订单流程引擎：按订单当前流程节点驱动下一个节点
 */
public interface FlowworkEngine {

    void go(Long orderId, Long consumerId) throws Exception;

    ExecutorService getExecutorService();

    CompleteListener getGoingListener();
}
