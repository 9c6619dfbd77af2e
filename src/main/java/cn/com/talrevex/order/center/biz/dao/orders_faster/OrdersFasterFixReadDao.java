/*
 * Declares repair operations on fast orders: a batch insert, two lookups returning order ids from
 * parameter maps, and a repair of review flash-sale records keyed by a map.
 */
package cn.com.talrevex.order.center.biz.dao.orders_faster;

import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;

import java.util.List;
import java.util.Map;

public interface OrdersFasterFixReadDao {


    /**
     * Takes the whole list in one call, while the other methods take loosely keyed parameter maps.
     */
    void batchInsertFixOrderFaster(List<OrdersFasterEntity> ordersFasterEntities);
    /**
     * 查找订单ids
     * @param params
     * @return
     */
    List<Long> findFixOrderStatus(Map <String,Object> params);
    /**
     * 处理复审秒杀
     * @param params
     */
    void fixAuditSecondKill(Map <String,Object> params);
    /**
     * 按订单号查询
     * @param params
     * @return
     */
    List<Long> findListByOrderIds(Map<String, Object> params);
}
