/*
 * Exposes the take-order queue operations as a remote service. Both methods delegate directly to
 * TakeOrderQueueService and wrap its return value with DubboResult.successResult, so the remote
 * result type only adds an envelope around the local one.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteTakeOrderQueueService;
import cn.com.talrevex.order.center.biz.service.credits.TakeOrderQueueService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteTakeOrderQueueServiceImpl implements RemoteTakeOrderQueueService {
    @Autowired
    private TakeOrderQueueService takeOrderQueueService;

    @Override
    public DubboResult<TakeOrderQueueDto> insert(TakeOrderQueueDto takeOrderQueueDto) {
        // Neither method catches exceptions, so a failing insert or count propagates to the caller
        // instead of becoming a non-success result.
        return DubboResult.successResult(takeOrderQueueService.insert(takeOrderQueueDto));
    }

    @Override
    public DubboResult<Integer> countByBatchId(String batchId) {
        return DubboResult.successResult(takeOrderQueueService.countByBatchId(batchId));
    }

}
