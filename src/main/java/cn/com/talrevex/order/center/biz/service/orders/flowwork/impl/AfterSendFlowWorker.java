/*
 * Runs the after-sale node of an order's flow. asyncStart moves the order from the
 * supplier-exchange status into after-sale, then either finishes the node at once or leaves it
 * open, and the four public completion methods close an open node later. Each status write goes
 * through flowworkStatusChangeService and, where its count is checked, anything other than exactly
 * one row throws. When asyncStart finishes the node, the listener runs on the supplied executor;
 * the later completion methods notify no listener.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.order.center.biz.service.orders.consumer.ConsumerFlowworkStatusChangeService;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 售后
 */
@Component
public class AfterSendFlowWorker extends BaseFlowWorker {
    private static Logger logger = LoggerFactory.getLogger(AfterSendFlowWorker.class);

    @Autowired
    private AmbSubOrdersService ambSubOrdersService;

    @Autowired
    protected ConsumerFlowworkStatusChangeService flowworkStatusChangeService;

    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, ExecutorService es) throws Exception {
        // The order is read before the status change, so the price and type checks below see the
        // fields as loaded on entry.
        final OrdersDto ordersDO = this.getOrder(orderId, consumerId);
        // The transition must touch exactly one row; any other count throws before any sub-order
        // or completion work runs.
        int changed = flowworkStatusChangeService.changeSupplierExchange2AfterSend(orderId, consumerId);
        if (changed != 1) {
            throw new Exception("出错了");
        }
        // Orders with a consumer pay price above 0 update the sub-order ship status before
        // completing; a price of 0 or less skips straight to completion in the else branch.
        if (ordersDO.getConsumerPayPrice() > 0) {
            // Paid orders of type "object" return after entering after-sale, with no completion
            // and no listener call, so they stay at this node until one of the completion methods
            // below is called.
            if ("object".equals(ordersDO.getType())) {
                //这种订单不照管
                return;
            }
            ambSubOrdersService.updateShipStatus4ReceivedAtCreate(ordersDO.getSubOrderId());
            flowworkStatusChangeService.markAfterSendComplete(orderId, consumerId);
            // The listener is submitted to es, so asyncStart returns without waiting for the next
            // node to start.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(orderId, consumerId);
                }
            });
        } else {
            flowworkStatusChangeService.markAfterSendComplete(orderId, consumerId);
            es.submit(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(orderId, consumerId);
                }
            });
        }
    }

    /**
     * 确认收货超时，将订单置为完成
     *
     * @param orderId
     */
    public void receivedTimeout(Long orderId, Long consumerId) throws Exception {
        // The timeout, customer-service, operations and maximum-duration entry points all share
        // this same completion path.
        this.markAfterSend2Complete(orderId, consumerId);
    }

    /**
     * 客服强制完成售后
     *
     * @param orderId
     */
    public void dlpCompletePostsale(Long orderId, Long consumerId) throws Exception {
        this.markAfterSend2Complete(orderId, consumerId);
    }


    /**
     * 运营强制完成售后
     *
     * @param orderId
     */
    public void mngCompletePostsale(Long orderId, Long consumerId) throws Exception {
        this.markAfterSend2Complete(orderId, consumerId);
    }


    /**
     * 售后最大时长，将售后置为完成
     *
     * @param orderId
     */
    public void maxTimeTimeout(Long orderId, Long consumerId) throws Exception {
        this.markAfterSend2Complete(orderId, consumerId);
    }

    /**
     * Completes the node only if checkStayAtMyNode accepts the order, meaning it is at AfterSend
     * in Started sub-status or is an old order just converted to this node; an update count other
     * than 1 throws.
     */
    public void markAfterSend2Complete(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.markAfterSendComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("出错了");
        }
    }

    @Override
    public NodeType getMyNodeType() {
        return NodeType.AfterSend;
    }
}
