package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.paramquery.ConsumerExchangeRecord4PptvQuery;
import cn.com.talrevex.order.center.api.paramquery.TakePrizeOverRecordQueryParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteConsumerExchangeRecordService {

    /**
     * 落档
     *
     * @param record
     * @return
     */
    DubboResult<ConsumerExchangeRecordDto> insert(ConsumerExchangeRecordDto record);

    /**
     * 根据多条件查询对应的单行记录
     *
     * @param params
     * @return
     */
    DubboResult<ConsumerExchangeRecordDto> selectOneByMapCondition(Map<String, Object> params);

    /**
     * 根据多条件分库分表查询记录数据
     *
     * @param params
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> selectListByMapCondition(Map<String, Object> params);

    /**
     * 分页查询  分库分表
     *
     * @param params
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> selectPageListByMapCondition(Map<String, Object> params);

    /**
     * 请求参数是否包含{f=d}
     *
     * @param consumerId
     * @param pageNo
     * @param pageSize
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> selectValidWithoutFD(Long consumerId, int pageNo, int pageSize);

    /**
     * 请求参数是否包含{f=d}
     *
     * @param consumerId
     * @param pageNo
     * @param pageSize
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> selectInvalidWithoutFD(Long consumerId, int pageNo, int pageSize);

    /**
     * 更新兑换记录
     *
     * @param record
     * @return
     */
    DubboResult<Boolean> update(ConsumerExchangeRecordDto record);

    /**
     * 根据订单ID和消费者ID取消费记录
     *
     * @param relationId 订单ID
     * @param type       订单类型
     * @param consumerId 消费者ID
     * @return
     */
    DubboResult<ConsumerExchangeRecordDto> findByRelationIdAndType(Long relationId, Integer type, Long consumerId);

    /**
     * 乐观锁json
     *
     * @param id
     * @param json
     * @param version
     * @return
     */
    DubboResult<Integer> updateJson(Long id, String json, long version);

    /**
     * 根据条件查询可见的兑换记录
     *
     * @param params
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordValid(Map<String, Object> params);

    /**
     * 查询待领奖列表
     *
     * @param consumerId
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeWaitRecord(Long consumerId);

    /**
     * 查询已领奖列表
     *
     * @param currentConsumerId
     * @param appId
     * @param prizeId
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeOverRecord(Long currentConsumerId, Long appId, Long prizeId);

    /**
     * 查询已领奖列表
     *
     * @param params
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeOverRecordByParam(TakePrizeOverRecordQueryParams params);

    /**
     * 我的奖品,仅包含日志为粉豆以外的详情
     *
     * @param params
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordInvalid(Map<String, Object> params);

    /**
     * 我的奖品，包含粉豆
     *
     * @param id
     * @return
     */
    DubboResult<ConsumerExchangeRecordDto> findOneRecordInvalid(long id);

    /**
     * 我的奖品PPTV专属
     *
     * @param query
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecord4Pptv(ConsumerExchangeRecord4PptvQuery query);


    /**
     * 根据orderId 获取订单信息
     * @param orderId
     * @param consumerId
     * @return
     */
    ConsumerExchangeRecordDto findByOrderId(Long orderId, Long consumerId);

    /**
     * 时间段内的商品订单数
     * @param itemId
     * @param start
     * @param end
     * @return
     */
    Integer findConsumerExchangeRecordNumByTime(Long itemId, Date start, Date end);


    /**
     * 从redis中读取订单信息
     * @param type
     * @return
     */
    List<String> findExcRecordFromRedis(Long type);


    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeWaitRecordByConsumerIds(List<Long> consumerIds);

    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordValidByConsumerIds(Map<String, Object> params);

    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordInvalidByConsumerIds(Map<String, Object> params);
}
