/*
 * Contract for take-order queue entries: an insert that returns the entity it was given, a fetch
 * of the top count queues, delete, lookup by id and a count per batchId.
 */
package cn.com.talrevex.order.center.biz.dao.queue;

import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueEntity;

import java.util.List;

public interface TakeOrderQueueDao {
    TakeOrderQueueEntity insert(TakeOrderQueueEntity instance);

    List<TakeOrderQueueEntity> findTopQueues4Update(int count);

    int delete(Long id);

    TakeOrderQueueEntity find(Long id);

    int countByBatchId(String batchId);
}
