/*
 * Turns an order's flowworkStage text into a FlowworkStage made of a node type and a sub status,
 * and returns null for a blank value.
 */
package cn.com.talrevex.order.center.api.utils;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.flowwork.FlowworkStage;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeSubStatus;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;

import org.apache.commons.lang.StringUtils;

public class FlowworkTool {

    private FlowworkTool() {
    }

    /**
     * 解析订单的流程节点，flowworkStage 格式为 "节点-状态"，如 Create-started；为空时返回 null
     */
    public static FlowworkStage getStage(OrdersDto order) {
        String flowworkStage = order.getFlowworkStage();
        if (StringUtils.isBlank(flowworkStage)) {
            return null;
        }
        // The limit of 2 splits only at the first hyphen after trimming, so "Create-started" gives
        // ["Create", "started"] and any further hyphens stay in the sub-status part.
        String[] parts = flowworkStage.trim().split("-", 2);
        NodeType nodeType = NodeType.parse(parts[0]);
        // Text with no hyphen yields a stage whose sub status is null.
        NodeSubStatus nodeSubStatus = parts.length > 1 ? NodeSubStatus.parse(parts[1]) : null;
        return new FlowworkStage(nodeType, nodeSubStatus);
    }
}
