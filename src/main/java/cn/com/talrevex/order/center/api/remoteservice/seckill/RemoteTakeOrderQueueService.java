package cn.com.talrevex.order.center.api.remoteservice.seckill;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

import java.util.List;

/**
 * 秒杀抢单服务
 */
public interface RemoteTakeOrderQueueService {
    int SecondKillFail = 0; // 抢单失败
    int SecondKillSuccess = 1; // 抢单成功
    int SecondKillQueue = 2; // 排队中


    /**
     * 创建抢单队列信息
     * @param queue
     * @return
     */
    TakeOrderQueueDto insertQueue(TakeOrderQueueDto queue) throws Exception;

    /**
     * 创建抢单结果信息
     * @param record
     * @return
     */
    TakeOrderQueueRecordDto insertRecord(TakeOrderQueueRecordDto record) throws Exception;

    /**
     * 根据队列id查询抢单信息详情
     * @param queueId
     * @return {} 就是进行结果， result进程最终结果
     */
    TakeOrderQueueRecordDto findRecordByQueueId(Long queueId);

    /**
     *  查询队列信息
     *
     * @param queueId
     * @return
     */
    TakeOrderQueueDto findQueue(Long queueId);

    /**
     * 取出key组中count条记录
     *
     * @param count
     * @return key+orderId数组
     */
    List<TakeOrderQueueDto> poll(int count) throws Exception;

    /**
     * 查看加入队列情况
     * @param promotionKey
     * @return -1操作失败；0 已下架不在队列里面；大于0，结果就是返回队列里面总数 1 秒杀成功
     */
    int countQueueSize(String promotionKey);


    /**
     * 检查是否抢单成功
     * @param queueId
     * @return  0 彻底抢单失败；未查询到，猜测抢单失败；1 秒杀成功；大于0，结果就是返回队列里面总数
     */
    int checkTakeOrderSuccess(Long queueId);

    /**
     * 生成kill全局唯一id
     * @param itemkey
     * @return
     */
    String generateBatchId(ItemKey itemkey);

}
