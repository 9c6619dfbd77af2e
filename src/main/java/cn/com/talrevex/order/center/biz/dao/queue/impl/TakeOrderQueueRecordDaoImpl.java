/*
 * Stores and fetches take-order queue records in the CREDITS schema through the inherited
 * TradeBaseDao helpers. It passes either the entity or the bare queue id as the statement
 * parameter.
 */
package cn.com.talrevex.order.center.biz.dao.queue.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.queue.TakeOrderQueueRecordDao;
import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueRecordEntity;

import org.springframework.stereotype.Repository;

@Repository
public  class TakeOrderQueueRecordDaoImpl extends TradeBaseDao
        implements TakeOrderQueueRecordDao, cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueRecordDao {
    @Override
    public TakeOrderQueueRecordEntity insert(TakeOrderQueueRecordEntity instance) {
        insert("insert",instance);
        // Returns the very instance it was given, so the caller gets back its own object, not a
        // fresh read.
        return instance;
    }

    @Override
    public TakeOrderQueueRecordEntity findByQueueId(Long orderQueueId) {
        return (TakeOrderQueueRecordEntity) selectOne("findByQueueId",orderQueueId);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
