/*
 * Declares lookups of after-sale orders by id, id list, one or many order ids, the newest one for
 * an order, and a count for an app and time window.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbPostsaleOrdersService {

    DubboResult<AmbPostsaleOrdersDto> findById(Long id);

    DubboResult<List<AmbPostsaleOrdersDto>> findAllByIds(List<Long> ids);

    DubboResult<List<AmbPostsaleOrdersDto>> findAllByOrderId(Long orderId);

    /**
     * Returns a bare list, while the single-order variant above wraps its list in DubboResult.
     */
    List<AmbPostsaleOrdersDto> findAllByOrderIds(List<Long> orderIds);

    AmbPostsaleOrdersDto findNewestByOrderId(Long orderId);

    /**
     * 查询处理中的售后单数量
     * @param startTime
     * @param endTime
     * @param appId
     * @return
     */
    Long findDealingCount(String startTime, String endTime, String appId);

}
