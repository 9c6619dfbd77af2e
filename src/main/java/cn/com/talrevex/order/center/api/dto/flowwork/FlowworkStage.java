/*
 * Pairs a node type with the sub-status reached at that node; both public final fields are set
 * only by the constructor, and neither is checked for null.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

import java.io.Serializable;

/**
 * 调用流程抽象成一系列的流转状态<n, s>
 * 其中，n表示节点类型
 * 其中，s表示流转状态，如已开始；已完成；进入fail节点
 *
 *
 */
public class FlowworkStage implements Serializable{
    private static final long serialVersionUID = -2369899586278177992L;
    public final NodeType nodeType;
    public final NodeSubStatus nodeSubStatus;

    public FlowworkStage(NodeType nodeType, NodeSubStatus nodeSubStatus){
        this.nodeType = nodeType;
        this.nodeSubStatus = nodeSubStatus;
    }
}
