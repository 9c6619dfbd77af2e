/*
 * Writes order-number check entities through the inherited TradeBaseDao insert helper, under the
 * statement id insert, against the CREDITS schema.
 */
package cn.com.talrevex.order.center.biz.dao.unique_check.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueOrderNumCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderNumCheckEntity;

import org.springframework.stereotype.Repository;

/**
 * The explicit bean name uniqueOrderNumCheckDAO is the name that name-based injection must use.
 */
@Repository("uniqueOrderNumCheckDAO")
public class UniqueOrderNumCheckDaoImpl extends TradeBaseDao implements UniqueOrderNumCheckDao {
    @Override
    public void insert(UniqueOrderNumCheckEntity instance) {
        insert("insert", instance);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
