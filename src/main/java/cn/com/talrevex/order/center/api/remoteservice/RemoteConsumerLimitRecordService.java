/*
 * Remote client for the records that count a consumer's exchanges of an item against its limits.
 * insert and batchInsert write records, and deleteBySource and deleteByAppItemIdAndQuantity remove
 * them. The count and find methods all take ConsumerExchangeLimitParams and group by item key, sub
 * key, account or phone, or shop sub-item key. Each GmtCreate variant takes the same parameters as
 * its plain counterpart, adding the creation time to the match. Some results come wrapped in
 * DubboResult and others as bare Integer or List, so callers must unwrap each kind differently.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.ConsumerExchangeLimitDto;
import cn.com.talrevex.order.center.api.dto.ConsumerLimitRecordDto;
import cn.com.talrevex.order.center.api.dto.ConsumerLimitRecordMultiDto;
import cn.com.talrevex.order.center.api.paramquery.ConsumerExchangeLimitParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

/**
 * 用户与商品兑换限制
 */
@AdvancedFeignClient
public interface RemoteConsumerLimitRecordService {

    /**
     * 插入记录
     *
     * @param record
     * @return
     */
    DubboResult<ConsumerLimitRecordMultiDto> insert(ConsumerLimitRecordMultiDto record);

    /**
     * Removes records by a source id and source type pair rather than by record. The source type
     * is a free String that this interface does not check, and the Integer result comes wrapped in
     * DubboResult.
     */
    DubboResult<Integer> deleteBySource(Long sourceId, String sourceType);
    /**
     * 删除
     *
     * @param appItemId
     * @param quantities
     */
    void deleteByAppItemIdAndQuantity(Long appItemId, Map<Long, Integer> quantities);

    /**
     * 获取appId,itemId,index下的hold数
     *
     * @param params 参数（redis的key）对应
     * @return
     */
    DubboResult<Integer> countByItemKey(ConsumerExchangeLimitParams params);

    /**
     * 获取appId,itemId,index下的hold数
     *
     * @param params 参数（redis的key）对应
     * @return
     */
    DubboResult<Integer> countByItemKeyAndGmtCreate(ConsumerExchangeLimitParams params);

    /**
     * 根据appId、itemId、index,account及时间页统计兑换次数
     */
    DubboResult<Integer> countByItemSubKey(ConsumerExchangeLimitParams params);

    /**
     * 根据appId、itemId、index、number统计兑换次数
     */
    DubboResult<List<ConsumerExchangeLimitDto>> countByInItemKeySubKey(ConsumerExchangeLimitParams params);

    /**
     * 根据appId、itemId、index、number及时间统计兑换次数
     */
    DubboResult<List<ConsumerExchangeLimitDto>> countByInItemKeySubKeyAndGmtCreate(ConsumerExchangeLimitParams params);

    /**
     * 查询订单列表
     */
    DubboResult<List<ConsumerExchangeLimitDto>> findByParams(ConsumerExchangeLimitParams params);

    /**
     * 查询对应商品条件下的最新兑换记录
     */
    List<ConsumerLimitRecordDto> findLastRecordByParams(ConsumerExchangeLimitParams params);

    /**
     * 按appId,itemId,account统计数量
     *
     * @param params
     * @return
     */
    DubboResult<Integer> countByItemKeyAndPhone(ConsumerExchangeLimitParams params);

    /**
     * 按appId,itemId,account统计数量
     *
     * @param params
     * @return
     */
    DubboResult<Integer> countByItemKeyAndPhoneAndGmtCreate(ConsumerExchangeLimitParams params);

    /**
     * 按照店铺限制 appId,itemId,subItemKey,account 统计数量
     *
     * @param params
     * @return
     */
    Integer countByItemKeyAndSubItemKeyAndPhone(ConsumerExchangeLimitParams params);

    /**
     * 按照店铺限制 appId,itemId,subItemKey,account 统计数量
     *
     * @param params
     * @return
     */

    Integer countByItemKeyAndSubItemKeyAndPhoneAndGmtCreate(ConsumerExchangeLimitParams params);


    /**
     * 保存记录
     */
    Integer batchInsert(List<ConsumerLimitRecordMultiDto> records);
}
