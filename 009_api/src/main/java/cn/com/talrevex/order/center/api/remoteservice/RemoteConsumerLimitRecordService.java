/*
 * Remote contract for consumer exchange-limit records: insert and delete records, and count or
 * list them by item key, sub key, phone and creation time. Every query takes one
 * ConsumerExchangeLimitParams object, so the method chosen decides which of its fields matter.
 * Counting methods come in pairs, one plain and one with a GmtCreate suffix.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.ConsumerExchangeLimitDto;
import cn.com.talrevex.order.center.api.dto.ConsumerLimitRecordMultiDto;
import cn.com.talrevex.order.center.api.paramquery.ConsumerExchangeLimitParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerLimitRecordService {

    /**
     * Returns the inserted record wrapped in DubboResult.
     */
    DubboResult<ConsumerLimitRecordMultiDto> insert(ConsumerLimitRecordMultiDto insertDto);

    /**
     * Deletes by id and source together and returns the row count.
     */
    DubboResult<Integer> deleteBySource(Long id, String source);

    DubboResult<Integer> countByItemKey(ConsumerExchangeLimitParams params);

    DubboResult<Integer> countByItemKeyAndGmtCreate(ConsumerExchangeLimitParams params);

    DubboResult<Integer> countByItemSubKey(ConsumerExchangeLimitParams params);

    /**
     * Returns one ConsumerExchangeLimitDto per result row rather than a single total.
     */
    DubboResult<List<ConsumerExchangeLimitDto>> countByInItemKeySubKey(ConsumerExchangeLimitParams params);

    DubboResult<List<ConsumerExchangeLimitDto>> countByInItemKeySubKeyAndGmtCreate(ConsumerExchangeLimitParams params);

    DubboResult<List<ConsumerExchangeLimitDto>> findByParams(ConsumerExchangeLimitParams consumerExchangeLimitParams);

    /**
     * 手机号限制伪装数据注入
     * @param params
     * @return
     */
    DubboResult<Integer> countByItemKeyAndPhone(ConsumerExchangeLimitParams params);

    /**
     * 手机号限制伪装数据注入
     * @param params
     * @return
     */
    DubboResult<Integer> countByItemKeyAndPhoneAndGmtCreate(ConsumerExchangeLimitParams params);

}
