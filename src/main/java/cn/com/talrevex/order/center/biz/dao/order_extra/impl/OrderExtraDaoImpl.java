/*
 * Reads and writes order extra records in the CREDITS schema. Both lookups first run their
 * statement with an empty tb_suffix. Only when that returns null do they retry the same statement
 * with tb_suffix set to _history, so a record found in the first pass is never looked up again.
 * Inserts and updates send no tb_suffix at all, and their entity or parameter map goes straight to
 * the inherited helpers.
 */
package cn.com.talrevex.order.center.biz.dao.order_extra.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.order_extra.OrderExtraDao;
import cn.com.talrevex.order.center.biz.entity.order_extra.OrdersExtraEntity;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrderExtraDaoImpl extends TradeBaseDao implements OrderExtraDao {

    /**
     * Builds a fresh mutable map on every call, so a caller can add its own keys without touching
     * the parameters of another query.
     */
    private Map<String, Object> getOnlineParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tb_suffix", "");
        return params;
    }

    private Map<String, Object> getHistoryParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tb_suffix", "_history");
        return params;
    }

    @Override
    public OrdersExtraEntity find(Long id) {
        Map<String, Object> params = this.getOnlineParams();
        params.put("id", id);
        OrdersExtraEntity oe = this.selectOne("find", params);
        // Only a null result from the first pass triggers the history pass. The history result,
        // which may also be null, is returned as it is.
        if (oe == null) {
            params = this.getHistoryParams();
            params.put("id", id);
            oe = this.selectOne("find", params);
        }
        return oe;
    }

    @Override
    public void insert(OrdersExtraEntity ordersExtra) {
        this.insert("insert", ordersExtra);
    }

    @Override
    public void updateAgentAndTransfer(Long id, String userAgent, String transfer) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userAgent", userAgent);
        paramMap.put("transfer", transfer);
        paramMap.put("id", id);
        this.update("updateAgentAndTransfer", paramMap);
    }

    @Override
    public OrdersExtraEntity findByOrderIdAndType(Long orderId, String type) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        paramMap.put("orderType", type);
        // The shared orderId and orderType keys are copied into each suffix map. Both passes
        // therefore send the same filters and differ only in tb_suffix; for example, the first
        // pass sends "" and the second sends "_history".
        Map<String, Object> newone = this.getOnlineParams();
        newone.putAll(paramMap);
        OrdersExtraEntity oe = this.selectOne("findByOrderIdAndType", newone);
        if (oe == null) {
            Map<String, Object> pp = this.getHistoryParams();
            pp.putAll(paramMap);
            oe = this.selectOne("findByOrderIdAndType", pp);
        }
        return oe;
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }

}
