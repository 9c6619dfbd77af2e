/*
 * Advances an order through its stages one worker at a time. go reads the order's stage and acts
 * on it. When a stage is complete, the worker for the next node type gets the order, the shared
 * pool and goingListener; when a stage is Tofail, the order goes to the fail worker instead. Each
 * worker, when finished, queues goingListener on the same pool, which calls go again. The chain
 * repeats until no next worker exists or a step throws.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.FlowworkStage;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeSubStatus;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.utils.FlowworkTool;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowworkEngine;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FlowworkEngingImpl implements FlowworkEngine {

    private static Logger log = LoggerFactory.getLogger(FlowworkEngingImpl.class);


    /**
     * 按流程顺序排列的节点类型
     */
    private List<NodeType> list = Collections.synchronizedList(Arrays.asList(
            NodeType.Create, NodeType.DeveloperPay, NodeType.TalrevexPay, NodeType.ConsumeCredits,
            NodeType.ConsumerPay, NodeType.Audit, NodeType.SupplierExchange,
            NodeType.AfterSend, NodeType.Success
    ));
    /**
     * Filled on the first lookup under the synchronized getFlowWorker. Create has no entry, while
     * Fail does.
     */
    private Map<NodeType, FlowWorker> workerMap = new HashMap<NodeType, FlowWorker>();

    @Autowired
    private OrdersSimpleService ordersSimpleService;
    @Autowired
    private ConsumeCreditsFlowWorker consumeCreditsFlowWorker;
    @Autowired
    private ConsumerPayFlowWorker consumerPayFlowWorker;
    @Autowired
    private AuditFlowWorker auditFlowWorker;
    @Autowired
    private SupplierExchangeFlowWorker supplierExchangeFlowWorker;
    @Autowired
    private AfterSendFlowWorker afterSendFlowWorker;
    @Autowired
    private SuccessFlowWorker successFlowWorker;
    @Autowired
    private FailFlowWorker failFlowWorker;
    @Autowired
    private DeveloperPayFlowWorker developerPayFlowWorker;
    @Autowired
    private TalrevexPayFlowWorker talrevexPayFlowWorker;


    @Override
    public ExecutorService getExecutorService() {
        return es;
    }

    /**
     * A single pool of 100 threads serves every order. Workers submit their completion callbacks
     * here, and each callback runs go for the following stage.
     */
    private ExecutorService es = Executors.newFixedThreadPool(100, new ThreadFactory() {
        private int i = 0;

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "FlowworkEngine-" + i++);
        }
    });

    /**
     * Runs on pool threads where nobody waits for a result, so exceptions from go are logged
     * rather than rethrown.
     */
    private CompleteListener goingListener = new CompleteListener() {

        @Override
        public void onComplete(Long orderId, Long consumerId) {
            try {
                go(orderId, consumerId);
            } catch (Exception e) {
                log.error("go run error", e);
            }
        }
    };

    @Override
    public CompleteListener getGoingListener() {
        return goingListener;
    }


    @Override
    public void go(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = ordersSimpleService.find(orderId, consumerId);
        FlowworkStage stage = FlowworkTool.getStage(order);
        // A Started stage is rejected with an exception, and a sub-status other than the three
        // checked does nothing.
        if (stage.nodeSubStatus == NodeSubStatus.Started) {
            throw new Exception("started 状态无法执行");
        } else if (stage.nodeSubStatus == NodeSubStatus.Complete) {
            // Example: Audit complete gives index 5, so SupplierExchange at index 6 is the next
            // node and its worker is started.
            NodeType nextNodeType = getNextNodeType(stage.nodeType);
            FlowWorker nextWorker = getFlowWorker(nextNodeType);
            // A null worker, such as after Success completes, ends the chain without error.
            if (nextWorker != null) {
                try {
                    nextWorker.asyncStart(orderId, consumerId, goingListener, es);
                } catch (Exception e) {
                    // The exception is logged and then rethrown, so the caller, or the going
                    // listener's own catch, sees it too.
                    log.error("flowwork enging go error", e);
                    //TODO 是否要转入失败执行？ 
                    throw e;
                }
            }
        } else if (stage.nodeSubStatus == NodeSubStatus.Tofail) {
            // Tofail skips getNextNodeType, because the fail worker picks its transition from the
            // current node type.
            failFlowWorker.asyncStart(orderId, consumerId, goingListener, es);
        }
    }

    /**
     * The lazy fill and the lookup happen under one lock, and the fill runs only while the map is
     * empty.
     */
    private synchronized FlowWorker getFlowWorker(NodeType nodeType) {
        if (workerMap.isEmpty()) {
            workerMap.put(NodeType.DeveloperPay, developerPayFlowWorker);
            workerMap.put(NodeType.TalrevexPay, talrevexPayFlowWorker);

            workerMap.put(NodeType.ConsumeCredits, consumeCreditsFlowWorker);
            workerMap.put(NodeType.ConsumerPay, consumerPayFlowWorker);
            workerMap.put(NodeType.Audit, auditFlowWorker);
            workerMap.put(NodeType.SupplierExchange, supplierExchangeFlowWorker);
            workerMap.put(NodeType.AfterSend, afterSendFlowWorker);
            workerMap.put(NodeType.Success, successFlowWorker);
            workerMap.put(NodeType.Fail, failFlowWorker);
        }
        return workerMap.get(nodeType);
    }


    /**
     * 给定响应一个节点的节点类型，返回下一个节点类型
     * 在fail中不处理
     *
     * @param nodeType
     * @return
     */
    private NodeType getNextNodeType(NodeType nodeType) {
        // Example: Audit is at index 5, which is below 8, so index 6 (SupplierExchange) is
        // returned. Success is at index 8, so null is returned.
        int index = list.indexOf(nodeType);
        if (index < list.size() - 1) {
            return list.get(index + 1);
        }
        return null;
    }


}
