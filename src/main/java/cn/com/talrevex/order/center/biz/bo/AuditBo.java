package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.handle.MainOrderSimpleHandle;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.AuditFlowWorker;
import cn.com.talrevex.order.center.biz.tool.TradeCenterException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Manual audit of a main order known by its id alone: the order is found on the shard of its id's last four
 * digits, and the audit worker of the flow engine passes or rejects it for that order's consumer.
 */
@Component
public class AuditBo {

    @Autowired
    private MainOrderSimpleHandle mainOrderSimpleHandle;
    @Autowired
    private AuditFlowWorker auditFlowWorker;

    public void doAuditPass(Long orderId) {
        OrdersEntity order = findOrder(orderId);
        try {
            auditFlowWorker.auditPass(orderId, order.getConsumerId());
        } catch (Exception e) {
            throw new TradeCenterException(e.getMessage(), e);
        }
    }

    public void doAuditReject(Long orderId) {
        OrdersEntity order = findOrder(orderId);
        try {
            auditFlowWorker.auditReject(orderId, order.getConsumerId());
        } catch (Exception e) {
            throw new TradeCenterException(e.getMessage(), e);
        }
    }

    private OrdersEntity findOrder(Long orderId) {
        OrdersEntity order = mainOrderSimpleHandle.findById(orderId);
        if (order == null) {
            throw new TradeCenterException("订单不存在");
        }
        return order;
    }
}
