package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * Service to {take_order_queue 撞单请求表 } 撞单请求表
 */
@AdvancedFeignClient
public interface RemoteTakeOrderQueueService {
    /**
     * 新增(有幂等检测)
     */
    DubboResult<TakeOrderQueueDto> insert(TakeOrderQueueDto takeOrderQueueDto);

    /**
     * 新增(无幂等检测)
     */
    DubboResult<TakeOrderQueueDto> insertNew(TakeOrderQueueDto takeOrderQueueDto);

    /**
     * 查询batchId下的撞单请求数
     * @param batchId
     * @return
     */
    DubboResult<Integer> countByBatchId(String batchId);

    /**
     * 根据ID获取撞单请求
     * @param id
     * @return
     */
    DubboResult<TakeOrderQueueDto> find(Long id);

    /**
     * 根据ID删除撞单请求
     * @param id
     * @return
     */
    DubboResult<Integer> delete(Long id);

    /**
     * 记录撞单执行记录
     * @param dto
     * @return
     */
    DubboResult<TakeOrderQueueRecordDto> insertRecord(TakeOrderQueueRecordDto dto);

    /**
     * 根据queueId获取撞单执行记录
     * @param queueId
     * @return
     */
    DubboResult<TakeOrderQueueRecordDto> findRecordByQueueId(Long queueId);
}
