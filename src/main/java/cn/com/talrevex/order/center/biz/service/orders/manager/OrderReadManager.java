/*
 * Declares read lookups for orders by order number, by id or by a list of ids, some narrowed by
 * consumer id or app id; the two id lookups that take neither are deprecated, and their comments
 * say sharded storage rules them out.
 */
package cn.com.talrevex.order.center.biz.service.orders.manager;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

/**
 * 订单读相关方法
 */
public interface OrderReadManager {

    OrdersDto findByOrderNum(String orderNum);

    OrdersDto findByOrderNum(String orderNum, Long appId);

    /**
     * 根据orderId从对应大表中查询，已分库，不能使用此方法
     * @param orderIds
     * @return
     */
    @Deprecated
    List<OrdersDto> findAllByIds(List<Long> orderIds);

    /**
     * 根据开发者id获取，开发者订单镜像表中的信息
     * @param orderIds
     * @param appId
     * @return
     */
    List<OrdersDto> findAllByIdsAppId(List<Long> orderIds, Long appId);

    List<OrdersDto> findAllByIds(List<Long> orderIds, Long consumerId);

    OrdersDto find(Long orderId, Long consumerId);

    /**
     * 根据orderId从对应大表中查询，已分库，不能使用此方法
     * @param orderId
     * @return
     */
    @Deprecated
    OrdersDto find(Long orderId);
}
