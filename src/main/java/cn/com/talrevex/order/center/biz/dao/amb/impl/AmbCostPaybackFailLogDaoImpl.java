/*
 * Writes cost payback failure log entries: the one public method passes the entity to the
 * inherited insert helper under the statement name insert, and chooseSchema names CREDITS.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbCostPaybackFailLogDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbCostPaybackFailLogEntity;

import org.springframework.stereotype.Repository;

@Repository
public class AmbCostPaybackFailLogDaoImpl extends TradeBaseDao implements AmbCostPaybackFailLogDao {


    @Override
    public void insert(AmbCostPaybackFailLogEntity ambCostPaybackFailLogDO) {
        // The helper's row count is dropped because the method returns void.
        this.insert("insert", ambCostPaybackFailLogDO);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
