/*
 * Runs TradeBaseDao statements in the CREDITS schema. The two write methods pack their values into
 * a two-key HashMap, and the reads pass a single bare value. Reads return Long ids or
 * OrdersBackupEntity objects rather than OrdersEntity.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersPayCenterExceptionDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersBackupEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Backups of orders whose pay-center call failed, with the pay center's message, to be processed again. */
@Repository
public class MasterOrdersPayCenterExceptionDaoImpl extends TradeBaseDao implements MasterOrdersPayCenterExceptionDao {

    /**
     * The whole order goes in under the key order, so the statement reaches its fields as
     * order.field. The message sits beside it under payCenterMessage.
     */
    @Override
    public void insert(OrdersEntity order, String payCenterMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("order", order);
        params.put("payCenterMessage", payCenterMessage);
        this.insert("insert", params);
    }

    @Override
    public List<Long> findExceptionIDs(int size) {
        // size is the only parameter and is passed bare, so the statement alone decides how it
        // limits the ids.
        return this.selectList("findExceptionIDs", size);
    }

    @Override
    public OrdersBackupEntity findOrdersBackupById(Long id) {
        // Loads a backup row, not an order, and gives null when the id has no row.
        return this.selectOne("findOrdersBackupById", id);
    }

    @Override
    public int updatePayCenterMessage(String message, Long backupId) {
        // The message uses the same key, payCenterMessage, as insert, and the backup id goes under
        // id. The returned count is 0 when no row matched.
        Map<String, Object> params = new HashMap<>();
        params.put("payCenterMessage", message);
        params.put("id", backupId);
        return this.update("updatePayCenterMessage", params);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        // CREDITS, unlike the ORDER_HOUSE schema of BigTableOrdersSimpleDaoImpl.
        return DatabaseSchema.CREDITS;
    }
}
