/*
 * Describes one step of an order flow. asyncStart receives the order, its consumer, the listener
 * to notify on completion and an executor, and getMyNodeType names the node type an implementation
 * serves.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;

import java.util.concurrent.ExecutorService;

/**
 * 流程节点执行者：一个节点一个实现，节点完成后通知 listener
 */
public interface FlowWorker {

    void asyncStart(Long orderId, Long consumerId, CompleteListener listener, ExecutorService es) throws Exception;

    NodeType getMyNodeType();
}
