package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemShippingDto;

import java.util.List;

/**
 * 发货信息service
 */
@AdvancedFeignClient
public interface RemoteOrderItemShippingService {
    /**
     * 新建订单详情
     */
    int insert(OrderItemShippingDto dto);
    /**
     * 更新订单详情
     */
    int update(OrderItemShippingDto dto);
    /**
     * 根据订单id查询详情列表
     */
    List<OrderItemShippingDto> selectByOrderId(Long orderId);
}
