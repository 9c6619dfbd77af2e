/*
 * Moves an order from the consume-credits node into the consumer-pay node, then either finishes
 * that node at once or leaves it waiting for an extra payment. asyncStart reads the order,
 * switches its state, and then does one of two things: it registers a pending fast-wait-pay
 * record, or it marks the node complete and notifies the listener on the supplied executor. A
 * waiting order is later finished by doAmbPaySuccess, or failed by payTimeout or
 * consumerCancelOrder. Each of those first calls checkStayAtMyNode.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConsumerPayFlowWorker extends BaseFlowWorker {

    private static Logger logger = LoggerFactory.getLogger(ConsumerPayFlowWorker.class);
    @Autowired
    private AmbSubOrdersService ambSubOrdersService;

    @Autowired
    private AmbOrderFastBo ambOrderFastBo;

    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, ExecutorService es) throws Exception {
        // The order is read before the state change, so its pay fields are the values stored when
        // the node started.
        OrdersDto ordersDO = getOrder(orderId, consumerId);
        int ret = flowworkStatusChangeService.changeConsumeCredits2ConsumerPay(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更异常");
        }
        //生成免密 代付 的待支付状态
        if (ordersDO.getConsumerPayPrice() > 0 && "wait_pay".equals(ordersDO.getConsumerPayStatus())) {
            // A failure here is only logged, and the method still returns, so the node stays
            // pending and no completion is signalled.
            try {
                ambOrderFastBo.createOrderFastWaitPay(ordersDO.getId(), consumerId, ordersDO.getGmtCreate());
            } catch (Exception e) {
                logger.error("make order fast wait pay is error!", e);
            }
            return;
        }
        flowworkStatusChangeService.markConsumerPayComplete(orderId, consumerId);
        // The listener runs on the caller's executor, so asyncStart returns without waiting for
        // the next node.
        es.submit(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(orderId, consumerId);
            }
        });
    }

    public void doAmbPaySuccess(Long orderId, Long consumerId) throws Exception{
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        // A price of zero or less means there is no extra payment to settle, so the call is
        // rejected before any state changes.
        if (order.getConsumerPayPrice() <= 0) {
            throw new Exception("非加钱购 定单");
        }

        boolean success = ordersStatusChangeBo.doAmbPaySuccess(orderId, consumerId);

        if (!success) {
            throw new Exception("操作失败");
        }

        // A result of 0 fails the call even though the order status was already changed by
        // doAmbPaySuccess above.
        int ret = ambSubOrdersService.updateSettleStatusWaitSettleBySubId(order.getSubOrderId());

        if (ret == 0) {
            throw new Exception("操作失败");
        }

        flowworkStatusChangeService.markConsumerPayComplete(orderId, consumerId);
    }

    public void payTimeout(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.changeConsumerPay2Fail(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("出错了");
        }
    }

    public void consumerCancelOrder(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.changeConsumerPay2Fail(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("出错了");
        }
    }

    @Override
    public NodeType getMyNodeType() {
        return NodeType.ConsumerPay;
    }
}
