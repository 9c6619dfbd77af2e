/*
 * Declares only an insert for notify queue records, with no reads.
 */
package cn.com.talrevex.order.center.biz.dao.notify;

import cn.com.talrevex.order.center.biz.entity.consumer.NotifyQueueEntity;

public interface NotifyQueueDao {

	public void insert(NotifyQueueEntity notifyQueue);
}
