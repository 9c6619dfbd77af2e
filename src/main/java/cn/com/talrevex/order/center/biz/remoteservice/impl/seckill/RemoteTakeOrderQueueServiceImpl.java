/*
 * Exposes the order-taking queue to remote callers. Each method forwards its arguments unchanged
 * to TakeOrderQueueService and returns that service's result, so queue state, batch ids and
 * ordering are all kept by that service. Exceptions declared by insertQueue, insertRecord and poll
 * reach the caller untouched.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.seckill;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.order.center.api.remoteservice.seckill.RemoteTakeOrderQueueService;
import cn.com.talrevex.order.center.biz.service.seckill.TakeOrderQueueService;
import cn.com.talrevex.service.domain.vo.ItemKey;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteTakeOrderQueueServiceImpl implements RemoteTakeOrderQueueService {

    /**
     * Single delegate for every method, and the class holds no other state, so concurrent calls
     * share only what this service shares.
     */
    @Autowired
    private TakeOrderQueueService takeOrderQueueService;

    @Override
    public TakeOrderQueueDto insertQueue(TakeOrderQueueDto queue) throws Exception {
        return takeOrderQueueService.insertQueue(queue);
    }

    @Override
    public TakeOrderQueueRecordDto insertRecord(TakeOrderQueueRecordDto record) throws Exception {
        return takeOrderQueueService.insertRecord(record);
    }

    @Override
    public TakeOrderQueueRecordDto findRecordByQueueId(Long queueId) {
        return takeOrderQueueService.findRecordByQueueId(queueId);
    }

    @Override
    public TakeOrderQueueDto findQueue(Long id) {
        return takeOrderQueueService.findQueue(id);
    }

    /**
     * The count is passed through as it stands; no bound and no check on zero or negative values
     * is applied here.
     */
    @Override
    public List<TakeOrderQueueDto> poll(int count) throws Exception {
        return takeOrderQueueService.poll(count);
    }

    @Override
    public int countQueueSize(String batchId) {
        return takeOrderQueueService.countQueueSize(batchId);
    }

    @Override
    public int checkTakeOrderSuccess(Long queueId) {
        return takeOrderQueueService.checkTakeOrderSuccess(queueId);
    }

    @Override
    public String generateBatchId(ItemKey itemKey) {
        return takeOrderQueueService.generateBatchId(itemKey);
    }
}
