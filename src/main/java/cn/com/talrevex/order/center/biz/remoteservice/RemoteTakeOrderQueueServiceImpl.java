/*
 * Serves queue and record operations as a remote service and wraps every result in
 * DubboResult.successResult. No method here builds a failure result, so exceptions thrown below
 * leave the method unwrapped. Inserts and counts go through TakeOrderQueueBo, which keeps each
 * batch's cached count in step with new entries. Record calls go to TakeOrderQueueRecordService,
 * while find and delete go straight to a DAO without touching the cache.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteTakeOrderQueueService;
import cn.com.talrevex.order.center.biz.bo.TakeOrderQueueBo;
import cn.com.talrevex.order.center.biz.dao.queue.TakeOrderQueueDao;
import cn.com.talrevex.order.center.biz.service.credits.TakeOrderQueueRecordService;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteTakeOrderQueueServiceImpl implements RemoteTakeOrderQueueService {
    @Autowired
    private TakeOrderQueueBo takeOrderQueueBo;
    @Autowired
    private TakeOrderQueueRecordService takeOrderQueueRecordService;
    /**
     * This DAO type comes from the dao.queue package, not the dao.credits interface the services
     * use. It supplies find and delete.
     */
    @Autowired
    private TakeOrderQueueDao takeOrderQueueDao;

    @Override
    public DubboResult<TakeOrderQueueDto> insert(TakeOrderQueueDto queue) {
        return DubboResult.successResult(takeOrderQueueBo.insertQueue(queue));
    }

    @Override
    public DubboResult<Integer> countByBatchId(String batchId) {
        // The count may come from memcached and can be up to 60 seconds old when entries change
        // without a matching cache delete.
        return DubboResult.successResult(takeOrderQueueBo.countQueueSize(batchId));
    }

    @Override
    public DubboResult<TakeOrderQueueRecordDto> insertRecord(TakeOrderQueueRecordDto instance) {
        return DubboResult.successResult(takeOrderQueueRecordService.insert(instance));
    }

    @Override
    public DubboResult<TakeOrderQueueRecordDto> findRecordByQueueId(Long queueId) {
        return DubboResult.successResult(takeOrderQueueRecordService.findByQueueId(queueId));
    }

    @Override
    public DubboResult<TakeOrderQueueDto> insertNew(TakeOrderQueueDto queue) {
        // Takes exactly the same path as insert, including the cache delete.
        return DubboResult.successResult(takeOrderQueueBo.insertQueue(queue));
    }

    @Override
    public DubboResult<TakeOrderQueueDto> find(Long id) {
        return DubboResult.successResult(BeanUtils.copy(takeOrderQueueDao.find(id), TakeOrderQueueDto.class));
    }

    @Override
    public DubboResult<Integer> delete(Long id) {
        // This goes straight to the DAO, so the cached count for the entry's batch is not dropped.
        // countByBatchId can return the earlier size until that cache entry expires.
        return DubboResult.successResult(takeOrderQueueDao.delete(id));
    }
}
