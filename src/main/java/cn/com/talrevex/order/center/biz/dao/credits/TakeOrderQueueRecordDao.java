/*
 * Storage interface for queue records: it inserts a record and looks one up by the id of its queue
 * entry.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueRecordEntity;

public interface TakeOrderQueueRecordDao {
    public TakeOrderQueueRecordEntity insert(TakeOrderQueueRecordEntity takeOrderQueueRecord);

    public TakeOrderQueueRecordEntity findByQueueId(Long queueId);
}
