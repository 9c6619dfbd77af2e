package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteTakeOrderQueueService;
import cn.com.talrevex.order.center.biz.bo.TakeOrderQueueBo;
import cn.com.talrevex.order.center.biz.service.credits.TakeOrderQueueRecordService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteTakeOrderQueueServiceImpl implements RemoteTakeOrderQueueService {
    @Autowired
    private TakeOrderQueueBo takeOrderQueueBo;
    @Autowired
    private TakeOrderQueueRecordService takeOrderQueueRecordService;

    @Override
    public DubboResult<TakeOrderQueueDto> insertQueue(TakeOrderQueueDto queue) {
        return DubboResult.successResult(takeOrderQueueBo.insertQueue(queue));
    }

    @Override
    public DubboResult<Integer> countQueueSize(String batchId) {
        return DubboResult.successResult(takeOrderQueueBo.countQueueSize(batchId));
    }

    @Override
    public DubboResult<TakeOrderQueueRecordDto> insert(TakeOrderQueueRecordDto instance) {
        return DubboResult.successResult(takeOrderQueueRecordService.insert(instance));
    }

    @Override
    public DubboResult<TakeOrderQueueRecordDto> findByQueueId(Long queueId) {
        return DubboResult.successResult(takeOrderQueueRecordService.findByQueueId(queueId));
    }
}
