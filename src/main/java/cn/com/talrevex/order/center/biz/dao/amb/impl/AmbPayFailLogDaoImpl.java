/*
 * Writes AmbPayFailLogEntity records through the inherited TradeBaseDao insert, with the CREDITS
 * schema as this DAO's choice.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPayFailLogDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPayFailLogEntity;

import org.springframework.stereotype.Repository;

@Repository
public class AmbPayFailLogDaoImpl extends TradeBaseDao implements AmbPayFailLogDao {
    @Override
    public int insert(AmbPayFailLogEntity ambPayFailLogDO) {
        // Passes the statement id "insert" and the entity to the inherited insert, and returns its
        // int result unchanged.
        return this.insert("insert", ambPayFailLogDO);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        // Always CREDITS, whatever the call.
        return DatabaseSchema.CREDITS;
    }
}
