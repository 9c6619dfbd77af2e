/*
 * Serves as the shared base for flow node workers. Subclasses name their node through
 * getMyNodeType, and checkStayAtMyNode guards their manual actions by reading the order and
 * checking the flow stage that FlowworkTool derives from it. An order with no stage is treated as
 * an old order. Because compatibleOldOrderCheck returns true unless a subclass overrides it, such
 * an order's status is converted to the calling worker's node before the action continues.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.FlowworkStage;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeSubStatus;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.utils.FlowworkTool;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.OrdersStatusChangeBo;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowWorker;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowworkEngine;
import cn.com.talrevex.order.center.biz.service.orders.consumer.ConsumerFlowworkStatusChangeService;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseFlowWorker implements FlowWorker {
    @Autowired
    protected OrdersStatusChangeBo ordersStatusChangeBo;
    @Autowired
    protected OrderReadManagerBo orderReadManagerBo;
    @Autowired
    protected ConsumerFlowworkStatusChangeService flowworkStatusChangeService;
    @Autowired
    public FlowworkEngine flowworkEngine;

    /**
     * --确认是在我的节点下才能执行操作
     *
     * @param orderId
     * @param consumerId
     * @throws Exception
     */
    protected OrdersDto checkStayAtMyNode(Long orderId, Long consumerId) throws Exception {
        // The order is returned so callers can reuse it; on the conversion path a second read
        // returns the converted order.
        OrdersDto order = getOrder(orderId, consumerId);
        FlowworkStage stage = FlowworkTool.getStage(order);
        if(stage==null){
            if(compatibleOldOrderCheck(order)){
                // The conversion targets the node of the subclass making the call.
                int ret = flowworkStatusChangeService.compatibleOldOrderStatus(orderId, consumerId,getMyNodeType());
                if(ret!=1)throw new Exception("出错了");
                return getOrder(orderId, consumerId);
            }
            new Exception("未知流程节点");
        }else{
            if(this.isRightStageAndStarted(order)) return order;
        }
        // Reached when the stage exists but is not this node in Started, and also when the stage
        // is null and compatibleOldOrderCheck returns false.
        throw new Exception("订单不属于该流程节点");
    }

    /**
     * Subclasses can override this to refuse old-order conversion; the base version accepts every
     * order.
     */
    protected boolean compatibleOldOrderCheck(OrdersDto order) {
        return true;
    }

    /**
     * 查一下订单
     *
     * @param orderId
     * @param consumerId
     * @return
     */
    protected OrdersDto getOrder(Long orderId, Long consumerId) {
        return orderReadManagerBo.find(orderId, consumerId);
    }


    /**
     * 判断是否处于我对应的这个节点
     *
     * @param order
     * @return
     */
    private boolean isRightStageAndStarted(OrdersDto order) {
        FlowworkStage stage = FlowworkTool.getStage(order);
        // Both the node type and the Started sub-status must match; the caller handles a null
        // stage before calling this.
        if (stage.nodeType == getMyNodeType() && stage.nodeSubStatus == NodeSubStatus.Started) {
            return true;
        }
        return false;
    }


}
