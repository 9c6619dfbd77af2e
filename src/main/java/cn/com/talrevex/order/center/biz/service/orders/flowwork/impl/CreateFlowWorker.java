/*
 * Represents the creation node of the order flow, which does not move on by itself: asyncStart is
 * empty, so the node ends only when a caller invokes makeCompleteByCreator or one of the
 * forceMakeTofail overloads. Each of those checks that the order still sits at this node, and
 * throws unless the state change reports exactly 1.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;

import java.util.concurrent.ExecutorService;

import org.springframework.stereotype.Component;

@Component
public class CreateFlowWorker extends BaseFlowWorker {
    @Override
    public void asyncStart(Long orderId, Long consumerId, CompleteListener listener, ExecutorService es) throws Exception {
        //do NOTHING
    }
    public void forceMakeTofail(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.changeCreate2Fail(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }
    }

    /**
     * Makes the same transition as the two-argument form and also passes error4consumer to the
     * state change service.
     */
    public void forceMakeTofail(Long orderId, Long consumerId, String error4consumer) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.changeCreate2Fail(orderId, consumerId, error4consumer);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }
    }

    public void makeCompleteByCreator(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        int ret = flowworkStatusChangeService.markCreateComplete(orderId, consumerId);
        if (ret != 1) {
            throw new Exception("状态变更失败");
        }
    }

    @Override
    public NodeType getMyNodeType() {
        return NodeType.Create;
    }

}
