/*
 * Remote client for order express (logistics) records, supporting insert, lookup by one or many
 * order ids, selective update and bulk delete by id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderExpressDto;

import java.util.List;

/**
 * 订单物流信息
 */
@AdvancedFeignClient
public interface RemoteOrderExpressService {

    /**
     * Returns only a Boolean; use insertReturnId when the generated id is needed afterwards.
     */
    Boolean insert(OrderExpressDto orderExpress);
    /**
     * 插入订单物流信息,返回id
     * @param orderExpress
     */

    Long insertReturnId(OrderExpressDto orderExpress);

    List<OrderExpressDto> findByOrderId(Long orderId);

    List<OrderExpressDto> selectByOrderIds(List<Long> orderIds);

    int updateSelective(OrderExpressDto dto);

    int deleteByIds(List<Long> ids);
}
