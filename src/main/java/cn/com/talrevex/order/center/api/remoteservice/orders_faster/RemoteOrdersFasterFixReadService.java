/*
 * Declares repair operations for abnormal orders: finding order IDs whose status needs fixing,
 * batch-inserting repair rows into the abnormal-order table, and re-auditing seckill orders.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders_faster;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;

import java.util.List;
import java.util.Map;

public interface RemoteOrdersFasterFixReadService {

    /**
     * 批量插入修复订单到异常订单表中
     * @param ordersFasterList
     */
    void batchInsertFixOrderFaster(List<OrdersFasterDto> ordersFasterList);

    /**
     * 到orders表中查找在start_time和end_time中且状态为extra_status的订单
     * @param param
     * @return
     */
    List<Long> findFixOrderStatus(Map<String, Object> param);

    /**
     * 修复审核秒杀订单
     * @param param
     */
    void fixAuditSecondKill(Map<String, Object> param);

    /**
     * Takes a parameter map and returns matching order IDs, as findFixOrderStatus does.
     */
    List<Long> findListByOrderIds(Map<String, Object> param);


}
