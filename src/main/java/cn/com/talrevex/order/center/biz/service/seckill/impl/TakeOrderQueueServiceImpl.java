/*
 * Runs a database-backed order-taking queue, with per-batch queue counts cached in front of the
 * DAO. insertQueue adds a row and drops that batch's cached count. poll reads and deletes queue
 * rows in one transaction, then drops the affected counts and sets a short-lived marker per queue
 * id. checkTakeOrderSuccess checks the queue row, then the record, then that marker.
 * generateBatchId hashes an item's limit settings, so entries for the same settings share one
 * batch id.
 */
package cn.com.talrevex.order.center.biz.service.seckill.impl;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.order.center.biz.constant.MemcachedSpace;
import cn.com.talrevex.order.center.biz.dao.queue.TakeOrderQueueDao;
import cn.com.talrevex.order.center.biz.dao.queue.TakeOrderQueueRecordDao;
import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueEntity;
import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueRecordEntity;
import cn.com.talrevex.order.center.biz.service.seckill.TakeOrderQueueService;
import cn.com.talrevex.order.center.biz.tool.MD5;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.wolf.cache.CacheClient;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service("takeOrderQueueService")
public class TakeOrderQueueServiceImpl implements TakeOrderQueueService {

    private static Logger log= LoggerFactory.getLogger(TakeOrderQueueServiceImpl.class);

    @Autowired
    private TakeOrderQueueDao takeOrderQueueDAO;

    @Autowired
    private TakeOrderQueueRecordDao takeOrderQueueRecordDAO;

    @Resource
    private PlatformTransactionManager creditsMasterTransactionManager;

    @Autowired
    private CacheClient cacheClient;

    @Override
    public TakeOrderQueueDto insertQueue(TakeOrderQueueDto takeOrderQueueDO) throws Exception {
        TakeOrderQueueEntity entity= BeanUtils.copy(takeOrderQueueDO, TakeOrderQueueEntity.class);
        TakeOrderQueueEntity ret= takeOrderQueueDAO.insert(entity);
        // Drops the cached count for this batch, so the next countQueueSize call reloads it from
        // the DAO.
        cacheClient.remove(getMemcachedKey(takeOrderQueueDO.getBatchId()));
        return BeanUtils.copy(ret, TakeOrderQueueDto.class);
    }

    @Override
    public TakeOrderQueueRecordDto insertRecord(TakeOrderQueueRecordDto takeOrderQueueRecordDO) throws Exception {
        TakeOrderQueueRecordEntity entity=
                BeanUtils.copy(takeOrderQueueRecordDO, TakeOrderQueueRecordEntity.class);
        takeOrderQueueRecordDAO.insert(entity);
        // Returns the caller's own DTO, now holding the id the DAO insert set on the entity,
        // rather than a new object.
        takeOrderQueueRecordDO.setId(entity.getId());
        return takeOrderQueueRecordDO;
    }

    @Override
    public TakeOrderQueueRecordDto findRecordByQueueId(Long queueId) {
        return BeanUtils.copy(takeOrderQueueRecordDAO.findByQueueId(queueId), TakeOrderQueueRecordDto.class);
    }

    @Override
    public TakeOrderQueueDto findQueue(Long id) {
        return BeanUtils.copy(takeOrderQueueDAO.find(id), TakeOrderQueueDto.class);
    }

    @Override
    public int countQueueSize(String batchId) {
        // A cache hit returns the cached Integer. On a miss (null), the count is loaded from the
        // DAO and cached with 60 as the expiry argument.
        Integer count = (Integer)cacheClient.get(getMemcachedKey(batchId));

        if ( count == null) {
            count = takeOrderQueueDAO.countByBatchId(batchId);
            cacheClient.set(getMemcachedKey(batchId), count, 60);
        }

        return count;
    }

    private String getMemcachedKey(String batchId) {
        return MemcachedSpace.MS_SECONDKILL_QUEUE + "-" + batchId;
    }

    private String getMemcacheTakingOrderKey(Long queueId) {
        return MemcachedSpace.MS_SECONDKILL_QUEUE + "-" + queueId;
    }

    @Override
    public List<TakeOrderQueueDto> poll(int batchSize) throws Exception {
        // Uses a programmatic transaction, so reading the top rows and deleting them commit or
        // roll back together.
        TransactionStatus status = creditsMasterTransactionManager.getTransaction(new DefaultTransactionDefinition());
        List<TakeOrderQueueDto> qList = null;

        try {
            qList = BeanUtils.copyList(takeOrderQueueDAO.findTopQueues4Update(batchSize), TakeOrderQueueDto.class);
            if ( qList != null) {
                for ( TakeOrderQueueDto t : qList) {
                    takeOrderQueueDAO.delete(t.getId());
                }
            }

        } catch ( Exception e) {
            // Marks the transaction rollback-only and rethrows. Spring's commit in the finally
            // block then rolls back, and the cache block below is skipped.
            status.setRollbackOnly();
            log.error("SecondKillQueueScanManager scan error", e);
            throw e;
        } finally {
            creditsMasterTransactionManager.commit(status);
        }

        // Cache work runs only after the commit. Each polled row's batch count is dropped, and a
        // marker "1" is set with 20 as the expiry argument.
        if ( qList != null) {
            for ( TakeOrderQueueDto t : qList) {
                cacheClient.remove( getMemcachedKey( t.getBatchId()));
                cacheClient.set(getMemcacheTakingOrderKey(t.getId()), "1", 20);
            }
        }

        return qList;
    }

    @Override
    public int checkTakeOrderSuccess(Long queueId) {
        // The checks run in order: a queued row gives 2, an existing record gives 1, and the poll
        // marker gives 2. Example: a row polled seconds ago with no record yet still reports 2;
        // once the marker expires with still no record, it reports 0.
        TakeOrderQueueDto queue =findQueue(queueId);
        if (queue != null) {
            return 2;
        }
        TakeOrderQueueRecordDto record = findRecordByQueueId(queueId);

        if (record != null ) {
            return 1;
        }

        String value= (String) cacheClient.get(getMemcacheTakingOrderKey(queueId));
        if (value != null) {
            return 2;
        } else {
            return 0;
        }

    }

    @Override
    public String generateBatchId(ItemKey itemKey) {
        String batchId = null;

        // Returns null when isSecondKill rejects the key, when neither item nor app item passes
        // both op-type checks, or when hashing throws. The error is only logged. The item branch
        // wins when both item and app item qualify.
        if( TakeOrderQueueDto.isSecondKill(itemKey) ) {
            if ( itemKey.getItem() != null && itemKey.getItem().isOpTypeItem(0) && itemKey.getItem().isOpTypeItem(1)) {
                // Example: for item id 7, the hashed text is "item-7-" followed by its
                // limitTimeBetween and limitEverydayQuantity, joined by "-". Changing either limit
                // yields a new batch id.
                String value = "item-" + itemKey.getItem().getId() + "-" +itemKey.getItem().getLimitTimeBetween() +
                        "-" + itemKey.getItem().getLimitEverydayQuantity();
                try {
                    batchId = MD5.md5( value);
                } catch (Exception e) {
                    log.error("MD5.md5 error", e);
                }
            } else if ( itemKey.getAppItem() != null && itemKey.getAppItem().isOpTypeAppItem(0) && itemKey.getAppItem().isOpTypeAppItem(1)) {
                String value = "appItem-" + itemKey.getAppItem().getId() + "-" + itemKey.getAppItem().getLimitTimeBetween() +
                        "-" + itemKey.getAppItem().getLimitEverydayQuantity();
                try {
                    batchId = MD5.md5( value);
                } catch (Exception e) {
                    log.error("MD5.md5 error", e);
                }
            }
        }
        return batchId;
    }
}
