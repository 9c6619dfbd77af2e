/*
 * Appends management payback log entries in the CREDITS schema: insert hands the entity to the
 * inherited insert helper under the statement name insert.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbMngPaybackLogDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbMngPaybackLogEntity;

import org.springframework.stereotype.Repository;

@Repository
public class AmbMngPaybackLogDaoImpl extends TradeBaseDao implements AmbMngPaybackLogDao {


    @Override
    public void insert(AmbMngPaybackLogEntity ambMngPaybackLogDO) {
        // The helper's result is ignored, so a caller learns of a failure only through an
        // exception.
        this.insert("insert", ambMngPaybackLogDO);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
