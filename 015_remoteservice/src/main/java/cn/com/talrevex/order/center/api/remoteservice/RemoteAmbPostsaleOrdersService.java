/*
 * Remote client contract for after-sale order records, fetched by record id, by lists of ids, or
 * by order id; the first three calls wrap results in DubboResult.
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
     * 根据订单id集合查询售后数据
     *
     * @param orderIds 订单id集合
     * @return List<AmbPostsaleOrdersDto> 售后行记录集合
     */

    List<AmbPostsaleOrdersDto> findAllByOrderIds(List<Long> orderIds);

    /**
     * Like findAllByOrderIds, this returns the DTO bare, with no DubboResult wrapper around it.
     */
    AmbPostsaleOrdersDto findNewestByOrderId(Long orderId);
}
