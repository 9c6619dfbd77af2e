/*
 * Writes supplier check entities through the inherited TradeBaseDao insert helper, under the
 * statement id insert.
 */
package cn.com.talrevex.order.center.biz.dao.unique_check.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueSupplierCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueSupplierCheckEntity;

import org.springframework.stereotype.Repository;

/**
 * Registered under the default Spring bean name, which is derived from the class name.
 */
@Repository
public class UniqueSupplierCheckDaoImpl extends TradeBaseDao implements UniqueSupplierCheckDao {
    @Override
    public void insert(UniqueSupplierCheckEntity instance) {
        insert("insert", instance);
    }

    /**
     * Selects the CREDITS schema, the same schema the other check DAOs use.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
