/*
 * Declares the remote contract for reading after-sale order records as AmbPostsaleOrdersDto by
 * record id, order id, order id lists, order item or consumer. It also provides a count filtered
 * by app id, type and status. Single-record and by-id reads come in DubboResult, while the
 * order-id-list reads and later methods return bare values.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteAmbPostsaleOrdersService {

    DubboResult<AmbPostsaleOrdersDto> findById(Long id);

    DubboResult<List<AmbPostsaleOrdersDto>> findAllByIds(List<Long> ids);

    DubboResult<List<AmbPostsaleOrdersDto>> findAllByOrderId(Long orderId);

    List<AmbPostsaleOrdersDto> findAllByOrderIds(List<Long> orderIds);

    List<AmbPostsaleOrdersDto> findAllByStatusAndOrderIds(String status,List<Long> orderIds);

    List<AmbPostsaleOrdersDto> findAllByOrderIdsNew(List<Long> orderIds);

    AmbPostsaleOrdersDto findNewestByOrderId(Long orderId);

    /**
     * Takes app id, type and status all as strings, not as numeric ids.
     */
    Long findDealingCount(String appId, String type, String status);

    /**
     * 新的售后数据库层方法       经过中央化售后服务proxy控制
     *
     * @param orderItemId 商品订单的id
     * @param orderId 总订单号
     */
    AmbPostsaleOrdersDto findByOrderItemId(final Long orderItemId, final Long orderId);

    /**
     *
     * @param consumerId 用户id
     * @return 每个订单最新的一条售后记录
     */
    Map<Long, AmbPostsaleOrdersDto> findLatestGroupByOrderId(final Long consumerId);
}
