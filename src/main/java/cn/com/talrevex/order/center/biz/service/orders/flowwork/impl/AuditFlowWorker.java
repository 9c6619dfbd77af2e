/*
 * Runs the audit node of an order's flow. asyncStart moves a paid order into audit and, when the
 * order has no audit status, completes the node at once and hands off to the listener on the
 * executor. Orders that carry an audit status stay at the node until auditPass, auditReject or
 * makeAuditFail is called. Each of these first checks through checkStayAtMyNode that the order is
 * started at this node, then applies its changes, and finally dispatches an OrdersEvent built from
 * a fresh read of the order.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;

import java.util.concurrent.ExecutorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 审核
 */
@Component
public class AuditFlowWorker extends BaseFlowWorker {

    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;

    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, ExecutorService es) throws Exception {
        // Any update count other than 1 takes the else branch and throws, so the audit-status
        // check only runs once the order has entered this node.
        int ret = flowworkStatusChangeService.changeConsumerPay2Audit(orderId, consumerId);
        if (ret == 1) {
            OrdersDto order = getOrder(orderId, consumerId);
            // A null audit status completes the node right away; if markAuditComplete does not
            // report one row, the order stays at the node and no listener is called, without an
            // exception.
            if (order.getAuditStatus() == null) {
                int complete = flowworkStatusChangeService.markAuditComplete(orderId, consumerId);
                if (complete == 1) {
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(orderId, consumerId);
                        }
                    });
                }
            }
        } else {
            throw new Exception("状态变更失败");
        }
    }

    /**
     * 审核通过
     *
     * @param orderId
     * @param consumerId
     * @throws Exception
     */
    public void auditPass(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        // Passes the order returned by checkStayAtMyNode, which on the old-order path is the
        // re-read after conversion.
        boolean success = ordersStatusChangeBo.doAuditPass(order);
        if (!success) {
            throw new Exception("审核失败");
        }
        // The business status change runs before the flow node is marked complete, so a failed
        // mark throws after doAuditPass has already succeeded.
        int ret = flowworkStatusChangeService.markAuditComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("审核出错");
        }
        // The order is read again, so the event carries the state after both updates.
        talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderAuditPass, getOrder(orderId, consumerId)));
    }


    /**
     * 运营给订单审核打回
     *
     * @param orderId
     * @param consumerId
     * @throws Exception
     */
    public void auditReject(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        boolean success = ordersStatusChangeBo.doAuditReject(orderId, consumerId);
        if (!success) {
            throw new Exception("审核失败");
        }
        // A rejection moves the node to the failed state instead of marking it complete.
        int ret = flowworkStatusChangeService.changeAudit2Fail(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("审核出错");
        }
        talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderAuditReject, getOrder(orderId, consumerId)));
    }


    /**
     * 给商品强制审核不通过
     *
     * @param orderId
     * @param consumerId
     * @throws Exception
     */
    public void makeAuditFail(Long orderId, Long consumerId) throws Exception {
        // Unlike auditReject, no business status change runs through ordersStatusChangeBo; only
        // the flow node moves to failed.
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.changeAudit2Fail(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("审核出错");
        }
        // Uses the static dispatcher accessor instead of the injected field, and sends the same
        // reject event type as auditReject.
        TalrevexEventsDispatcher.get().dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderAuditReject, getOrder(orderId, consumerId)));
    }

    @Override
    public NodeType getMyNodeType() {
        return NodeType.Audit;
    }
}
