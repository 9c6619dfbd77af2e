/*
 * Declares the remote contract for consumer exchange records, the records behind virtual orders.
 * It covers insert and update, map-driven single, list and page queries, and consumer-scoped
 * lookups for valid, invalid, waiting and finished prize records. Reads take a consumer id, a
 * query map, a typed query object or a list of consumer ids. Most results come wrapped in
 * DubboResult, while a few lookups return bare values.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.paramquery.ConsumerExchangeRecord4PptvQuery;
import cn.com.talrevex.order.center.api.paramquery.TakePrizeOverRecordQueryParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 虚拟类订单接口
 */
@AdvancedFeignClient
public interface RemoteConsumerExchangeRecordService {


    DubboResult<ConsumerExchangeRecordDto> insert(ConsumerExchangeRecordDto consumerExchangeRecord);

    /**
     * 获取 单个 ConsumerExchangeRecord
     *
     * @param params
     * @return
     */
    DubboResult<ConsumerExchangeRecordDto> selectOneByMapCondition(final Map<String, Object> params);

    DubboResult<List<ConsumerExchangeRecordDto>> selectListByMapCondition(final Map<String, Object> params);

    DubboResult<List<ConsumerExchangeRecordDto>> selectPageListByMapCondition(final Map<String, Object> params);

    /**
     * Pages by offset and pageSize rather than by page number; selectInvalidWithoutFD uses the
     * same paging for the opposite set.
     */
    DubboResult<List<ConsumerExchangeRecordDto>> selectValidWithoutFD(Long consumerId, int offset, int pageSize);

    DubboResult<List<ConsumerExchangeRecordDto>> selectInvalidWithoutFD(Long consumerId, int offset, int pageSize);

    DubboResult<Boolean> update(ConsumerExchangeRecordDto record);

    DubboResult<ConsumerExchangeRecordDto> findByRelationIdAndType(Long orderId, Integer payType,Long appId);

    /**
     * Replaces one record's JSON string. The version is a primitive long, so a version must always
     * be supplied, unlike the boxed ids elsewhere in this interface.
     */
    DubboResult<Integer> updateJson(Long id, String json, long version);

    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordValid(Map<String, Object> queryParam);

    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeWaitRecord(Long cid);

    /**
     * Pages by page and pageSize as Long values, unlike the offset-based WithoutFD queries.
     * findTakePrizeOverRecordByParam takes its query as one parameter object instead.
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeOverRecord(Long cid, Long page, Long pageSize);

    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeOverRecordByParam(TakePrizeOverRecordQueryParams queryParams);

    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordInvalid(Map<String, Object> queryParam);

    DubboResult<ConsumerExchangeRecordDto> findOneRecordInvalid(long id);

    /**
     * 根据cid pagetoken  查询ppt电视权益中的已兑换列表信息
     *
     * @param pageTokenQuery
     * @return
     */
    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecord4Pptv(ConsumerExchangeRecord4PptvQuery pageTokenQuery);

    ConsumerExchangeRecordDto findByOrderId(Long orderId,Long consumerId);

    Integer findConsumerExchangeRecordNumByTime(Long consumerId,Date startTime,Date endTime);

    /**
     * Returns plain strings rather than DTOs, one list for the given consumer id.
     */
    List<String> findExcRecordFromRedis(Long consumerId);

    DubboResult<List<ConsumerExchangeRecordDto>> findTakePrizeWaitRecordByConsumerIds(List<Long> ids);


    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordValidByConsumerIds(Map<String, Object> queryParam);

    DubboResult<List<ConsumerExchangeRecordDto>> findConsumerExchangeRecordInvalidByConsumerIds(Map<String, Object> queryParam);

    ConsumerExchangeRecordDto findByExchangeRecordId(Long exchangeRecordId,Long consumerId);
}
