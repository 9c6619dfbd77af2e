/*
 * Declares the remote calls on consumer exchange-limit records. It covers inserting one record or
 * a batch, deleting records by source id and source, and counting or listing records that match a
 * ConsumerExchangeLimitParams filter. The filter can be by item key, sub key, phone or creation
 * time. One params object feeds every count and search call, and the remote side decides which of
 * its fields each call reads. Some calls return DubboResult and others return Integer or List
 * directly.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.ConsumerExchangeLimitDto;
import cn.com.talrevex.order.center.api.dto.ConsumerLimitRecordDto;
import cn.com.talrevex.order.center.api.dto.ConsumerLimitRecordMultiDto;
import cn.com.talrevex.order.center.api.paramquery.ConsumerExchangeLimitParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerLimitRecordService {

    /**
     * 备注：插入数据
     *
     * @param record
     */
    DubboResult<ConsumerLimitRecordMultiDto> insert(ConsumerLimitRecordMultiDto record);

    /**
     * 根据来源 id 和 source 删除对应的 限制次数记录
     *
     * @param id
     * @param source
     */
    DubboResult<Integer> deleteBySource(Long id, String source);

    DubboResult<Integer> countByItemKey(ConsumerExchangeLimitParams params);

    DubboResult<Integer> countByItemKeyAndGmtCreate(ConsumerExchangeLimitParams params);

    DubboResult<Integer> countByItemSubKey(ConsumerExchangeLimitParams params);

    DubboResult<List<ConsumerExchangeLimitDto>> countByInItemKeySubKey(ConsumerExchangeLimitParams params);

    DubboResult<List<ConsumerExchangeLimitDto>> countByInItemKeySubKeyAndGmtCreate(ConsumerExchangeLimitParams params);

    DubboResult<List<ConsumerExchangeLimitDto>> findByParams(ConsumerExchangeLimitParams params);

    List<ConsumerLimitRecordDto> findLastRecordByParams(ConsumerExchangeLimitParams params);


    DubboResult<Integer> countByItemKeyAndPhone(ConsumerExchangeLimitParams params);

    DubboResult<Integer> countByItemKeyAndPhoneAndGmtCreate(ConsumerExchangeLimitParams params);

    /**
     * Returns a bare Integer rather than DubboResult, unlike countByItemKeyAndPhone above, so a
     * failure is not reported through a result wrapper.
     */
    Integer countByItemKeyAndSubItemKeyAndPhone(ConsumerExchangeLimitParams params);

    Integer countByItemKeyAndSubItemKeyAndPhoneAndGmtCreate(ConsumerExchangeLimitParams params);

    /**
     * Takes a list of the same DTO that insert takes singly, and returns an Integer rather than
     * the inserted records.
     */
    Integer batchInsert(List<ConsumerLimitRecordMultiDto> params);

}
