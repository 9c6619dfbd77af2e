/*
 * Forwards fast-order maintenance calls to the injected OrdersFasterFixReadService. Two methods
 * return lists of Long ids filtered by a query map. The other two return nothing and hand a batch
 * of DTOs or a query map to the delegate. No checking or conversion happens in this class.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders_faster;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterFixReadService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterFixReadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersFasterFixReadServiceImpl implements
        RemoteOrdersFasterFixReadService {

    @Autowired
    private OrdersFasterFixReadService ordersFasterFixReadService;

    /**
     * The list is passed on as given, so an empty or null list reaches the delegate unchanged.
     */
    @Override
    public void batchInsertFixOrderFaster(List<OrdersFasterDto> ordersFasterList) {
        ordersFasterFixReadService.batchInsertFixOrderFaster(ordersFasterList);
    }

    @Override
    public List<Long> findFixOrderStatus(Map<String, Object> queryMap) {
        return ordersFasterFixReadService.findFixOrderStatus(queryMap);
    }

    /**
     * Returns nothing, so this layer gives the caller no count of affected rows.
     */
    @Override
    public void fixAuditSecondKill(Map<String, Object> queryMap) {
        ordersFasterFixReadService.fixAuditSecondKill(queryMap);
    }

    @Override
    public List<Long> findListByOrderIds(Map<String, Object> queryMap) {
        return ordersFasterFixReadService.findListByOrderIds(queryMap);
    }

}
