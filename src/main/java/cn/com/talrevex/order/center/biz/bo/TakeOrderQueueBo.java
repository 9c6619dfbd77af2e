/*
 * Keeps a memcached copy of each batch's queue size in front of TakeOrderQueueService. Inserts are
 * written through the service, and then that batch's cached count is dropped. Count reads use the
 * cached value when present. On a miss they load the count from the service and cache it for 60
 * seconds.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.biz.constant.MemcachedSpace;
import cn.com.talrevex.order.center.biz.service.credits.TakeOrderQueueRecordService;
import cn.com.talrevex.order.center.biz.service.credits.TakeOrderQueueService;

import net.spy.memcached.MemcachedClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;

@Component
public class TakeOrderQueueBo {
    @Autowired
    private TakeOrderQueueService takeOrderQueueService;
    @Autowired
    private TakeOrderQueueRecordService takeOrderQueueRecordService;
    @Autowired
    private PlatformTransactionManager transactionManager;
    @Autowired
    private MemcachedClient memcachedClient;

    public TakeOrderQueueDto insertQueue(TakeOrderQueueDto queue){
        TakeOrderQueueDto ret = takeOrderQueueService.insert(queue);
        // The key is taken from the input queue's batch id. Dropping it makes the next
        // countQueueSize reload from the database, so the new entry is counted.
        memcachedClient.delete(getMemcachedKey(queue.getBatchId()));
        return ret;
    }

    public int countQueueSize(String batchId){
        // A null result means a cache miss: the key was deleted, has expired or was never set.
        Integer count = (Integer) memcachedClient.get(getMemcachedKey(batchId));
        if(count == null){
            count = takeOrderQueueService.countByBatchId(batchId);
            // The 60 is memcached's expiry in seconds.
            memcachedClient.set(getMemcachedKey(batchId),60,count);
        }
        return count;
    }

    private String getMemcachedKey(String batchId){
        // For batch id "b1" this gives "132-b1", which keeps queue counts apart from other key
        // spaces.
        return String.valueOf(MemcachedSpace.MS_SECONDKILL_QUEUE) +"-"+batchId;
    }
}
