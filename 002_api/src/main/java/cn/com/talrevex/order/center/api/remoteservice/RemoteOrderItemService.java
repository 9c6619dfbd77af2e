/*
 * Remote contract for reading order item records by order, by item or by id lists, and for
 * updating an item's coupon id or status. Each deprecated lookup has a newer counterpart with the
 * same parameters that does not declare the checked BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderItemService {

    /**
     * Deprecated; queryItemListByOderId takes the same order id without declaring BizException.
     */
    @Deprecated
    List<OrderItemDto> queryByOderId(Long orderId) throws BizException;

    /**
     * Deprecated; queryItemListByOrderIds takes the same list and consumer id without declaring
     * BizException.
     */
    @Deprecated
    List<OrderItemDto> queryByOrderIds(List<Long> orderIdList, Long consumerId) throws BizException;

    List<OrderItemDto> findByOrderIds(List<Long> orderIds);

    Boolean updateCouponId(Long orderId, Long orderItemId, Long couponId);

    /**
     * 订单表状态
     *
     * @param orderId     订单id
     * @param orderItemId 订单子表id
     * @param status      订单探查状态
     * @param apply       消费者申诉
     * @return true 表示成功
     */
    Boolean updateStatus(Long orderId, Long orderItemId, Long status, Integer apply);

    /**
     * Returns only the item ids of the order, not full DTOs.
     */
    List<Long> queryOrderItemIdByOrderId(Long id);

    OrderItemDto queryByItemId(Long itemId);

    List<OrderItemDto> queryItemListByOderId(Long orderId);

    List<OrderItemDto> queryItemListByOrderIds(List<Long> orderIdList, Long consumerId);

    List<OrderItemDto> findByIdsAndSuffix(List<Long> orderItemId, String suffix);

    List<OrderItemDto> queryByOrdersItemId(Long orderId, List<Long> itemIdList);
}
