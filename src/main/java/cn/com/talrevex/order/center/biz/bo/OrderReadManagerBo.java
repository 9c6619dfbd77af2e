/*
 * Declares read-only order lookups by order number, by id and by lists of ids, each offered both
 * without and with an app id.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

/**
 * Callers holding an app id should use the overloads that take it, since the single-argument find
 * and findAllByIds are deprecated; findByOrderNum has no deprecated form.
 */
public interface OrderReadManagerBo {

    /****
     * 通过订单号查询订单信息
     *
     * @param orderNum 订单编号
     * @return 订单信息
     */
    OrdersDto findByOrderNum(String orderNum);

    /****
     * 通过订单号查询订单信息
     *
     * @param orderNum 订单编号
     * @param appId 应用ID
     * @return 订单信息
     */
    OrdersDto findByOrderNum(String orderNum,Long appId);

    /**
     * 通过ID查询
     *
     * @param orderId 订单ID
     * @return 订单信息
     */
    @Deprecated
    OrdersDto find(Long orderId);

    /**
     * 通过ID查询（带校验appId，推荐使用）
     *
     * @param orderId 订单ID
     * @param appId 应用ID
     * @return 订单信息
     */
    OrdersDto find(Long orderId, Long appId);

    /**
     * 通过所有ids查询
     *
     * @param ids 订单ID
     * @return 订单信息
     */
    @Deprecated
    List<OrdersDto> findAllByIds(List<Long> ids);

    /**
     * 通过所有ids查询
     *
     * @param orderIds 订单IDs
     * @param appId appId
     * @return 订单信息
     */
    List<OrdersDto> findAllByIds(List<Long> orderIds, Long appId);

    /****
     * 查询订单信息
     *
     * @param ids 订单ID
     * @param appId 应用ID
     * @return 订单信息
     */
    List<OrdersDto> findAllByIdsAppId(List<Long> ids, Long appId);
}
