/*
 * Runs correction statements on orders-faster data: a batch insert of entities, two id lookups,
 * and one statement sent through insert with the caller's map. Each method passes a statement id
 * and a parameter to the inherited insert or selectList, and chooseSchema routes them all to
 * CREDITS.
 */
package cn.com.talrevex.order.center.biz.dao.orders_faster.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders_faster.OrdersFasterFixReadDao;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrdersFasterFixReadDaoImpl extends TradeBaseDao implements OrdersFasterFixReadDao {
    @Override
    public void batchInsertFixOrderFaster(List<OrdersFasterEntity> ordersFasterList) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The list is wrapped under the key orderFasterlist, with a lowercase l, which the
        // statement must read.
        paramMap.put("orderFasterlist", ordersFasterList);
        insert("batchInsertFixOrderFaster", paramMap);
    }

    @Override
    public List<Long> findFixOrderStatus(Map<String, Object> queryMap) {
        return selectList("findFixOrderStatus", queryMap);
    }

    @Override
    public void fixAuditSecondKill(Map<String, Object> queryMap) {
        // Goes through insert, not a select, with the caller's map unchanged; nothing is returned.
        insert("fixAuditSecondKill", queryMap);
    }

    @Override
    public List<Long> findListByOrderIds(Map<String, Object> queryMap) {
        return selectList("findListByOrderIds", queryMap);
    }

    /**
     * Same CREDITS schema as OrdersFasterBizReadDaoImpl.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
