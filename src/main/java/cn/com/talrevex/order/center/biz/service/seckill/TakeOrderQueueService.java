package cn.com.talrevex.order.center.biz.service.seckill;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

import java.util.List;

public interface TakeOrderQueueService {

    /**
     * 入队
     *
     * @param takeOrderQueueDO
     * @return 入队后的队列
     */
    TakeOrderQueueDto insertQueue(TakeOrderQueueDto takeOrderQueueDO) throws Exception;

    /**
     * 新增抢单记录
     *
     * @param takeOrderQueueRecordDO
     * @return 带ID的抢单记录
     */
    TakeOrderQueueRecordDto insertRecord(TakeOrderQueueRecordDto takeOrderQueueRecordDO)
            throws Exception;

    /**
     * 获取抢单记录
     *
     * @return
     */
    TakeOrderQueueRecordDto findRecordByQueueId(Long queueId);

    /**
     * 查询排队中队列
     *
     * @param id
     * @return
     */
    TakeOrderQueueDto findQueue(Long id);

    /**
     * 轮询队列
     * @param batchSize
     * @return
     * @throws Exception
     */
    List<TakeOrderQueueDto> poll(int batchSize) throws Exception;

    /**
     * 返回队列大小
     *
     * @param batchId
     * @return
     */
    int countQueueSize(String batchId);

    /**
     * 是否抢单成功
     *  #0#创建失败，#1#创建成功，#2#排队或处理中
     * @param queueId
     * @return
     */
    int checkTakeOrderSuccess(Long queueId);

    String generateBatchId(ItemKey itemKey);

}
