package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.ConsumerLimitRecordDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * 用户与商品兑换限制的计数系统
 */
@AdvancedFeignClient
public interface RemoteConsumerExchangeLimitService {


    /**
     * 插入用户消费限制记录
     * @param record
     * @return
     */
    DubboResult<Integer> consumerLimitRecordOnlyInsert(ConsumerLimitRecordDto record);


    /**
     * 批量插入用户消费限制记录
     * @param records
     * @return
     */
    boolean batchConsumerRecordOnlyInsert(List<ConsumerLimitRecordDto> records);


    /**
     * 删除计数(单笔)
     * @return
     */
    DubboResult<Integer> consumerLimitRecordOnlyDelete(Long orderId, Long itemId, Long consumerId, Long appId);


    /**
     * 批量删除限制
     * @param appId
     * @param itemIds
     * @return
     */
    DubboResult<Integer> batchDeleteByAppItemIdsAndOrderId(Long appId, Long orderId, List<Long> itemIds);


    /**
     * ids 批量删除
     * @return
     */
    DubboResult<Integer> deleteByIds(List <Long> ids);


    /**
     * 分页获取已经过期的订单限制
     * @param overdueTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    DubboResult<List<ConsumerLimitRecordDto>> findPageByOverdue(Date overdueTime, Integer pageNo, Integer pageSize);


    /**
     * 更新过期时间
     * @param id
     * @param overdueTime
     * @return
     */
    Integer updateOverdue(Long id, Date overdueTime);


    /**
     * 按唯一键查询限制记录
     * @param consumerId
     * @param appId
     * @param orderId
     * @param itemKey
     * @return
     */
    ConsumerLimitRecordDto findByUniqueKey(Long consumerId, Long appId, Long orderId, String itemKey);


    /**
     * 获取边界内一共占用的记录数量数量
     * @param overdueTime
     * @return
     */
    DubboResult<Long>  findCountByOverdue(Date overdueTime);




    /**
     * 获取当前使用到了一共多少个限制
     * @param appId
     * @param itemKey 如 8_11
     * @return
     */
    DubboResult<Integer> countByItemKey(Long appId, String itemKey);


    /**
     * 批量获取多个item_key的限制使用情况
     * @param appId
     * @param itemKeyList 如 8_11
     * @return
     */
    DubboResult<List<ConsumerLimitRecordDto>> findItemKeys(Long appId, List<String> itemKeyList);
}
