/*
 * Storage interface for queue entries: it inserts an entity and counts the entries that share a
 * batch id.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueEntity;

/**
 * 订单发放队列
 */
public interface TakeOrderQueueDao {
    public TakeOrderQueueEntity insert(TakeOrderQueueEntity queue);

    public int countByBatchId(String batchId);
}
