/*
 * Gives remote callers access to the credits-consumption workflow step, all delegated to the
 * injected ConsumeCreditsFlowWorker. It offers two forced transitions on an order and a lookup of
 * an integer op type for an ItemKey.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteConsumeCreditsFlowWorkerService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.ConsumeCreditsFlowWorker;
import cn.com.talrevex.service.domain.vo.ItemKey;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumeCreditsFlowWorkerServiceImpl implements RemoteConsumeCreditsFlowWorkerService {

    @Autowired
    public ConsumeCreditsFlowWorker consumeCreditsFlowWorker;

    @Override
    public void forceKillOrderComplete(Long orderId, Long consumerId) throws Exception {
        consumeCreditsFlowWorker.forceKillOrderComplete(orderId, consumerId);
    }

    @Override
    public void forceMakeTofail(Long orderId, Long consumerId) throws Exception {
        consumeCreditsFlowWorker.forceMakeTofail(orderId, consumerId);
    }

    /**
     * Unlike the other two methods, this one is not keyed by order and declares no checked
     * exception; the boxed Integer result is returned exactly as the worker gives it.
     */
    @Override
    public Integer getOpTypeItem(ItemKey key) {
        return consumeCreditsFlowWorker.getOpTypeItem(key);
    }

}
