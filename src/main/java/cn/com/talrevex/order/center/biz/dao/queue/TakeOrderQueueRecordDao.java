/*
 * Contract for queue records: insert returns the stored instance, and findByQueueId fetches the
 * record tied to one queue entry.
 */
package cn.com.talrevex.order.center.biz.dao.queue;

import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueRecordEntity;

public interface TakeOrderQueueRecordDao {
    TakeOrderQueueRecordEntity insert(TakeOrderQueueRecordEntity instance);

    TakeOrderQueueRecordEntity findByQueueId(Long orderQueueId);

}
