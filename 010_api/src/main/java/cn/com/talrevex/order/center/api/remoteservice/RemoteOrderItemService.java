/*
 * Remote contract for order line items, read by order id, by a list of order ids or by item id,
 * plus a coupon id update. The two deprecated lookups declare BusinessException.
 * queryItemListByOderId and queryItemListByOrderIds take the same arguments without that checked
 * exception.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;
import cn.com.talrevex.service.exception.BusinessException;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderItemService {

    /**
     * @deprecated 请勿使用
     */
    @Deprecated
    List<OrderItemDto> queryByOderId(Long orderId) throws BusinessException;

    /**
     * Deprecated without a note; it has the same parameters as queryItemListByOrderIds.
     */
    @Deprecated
    List<OrderItemDto> queryByOrderIds(List<Long> orderIds, Long appId) throws BusinessException;

    List<OrderItemDto> findByOrderIds(List<Long> orderIds);

    Boolean updateCouponId(Long id, Long orderId, Long couponId);

    OrderItemDto queryByItemId(Long itemId);

    List<OrderItemDto> queryItemListByOderId(Long orderId);

    List<OrderItemDto> queryItemListByOrderIds(List<Long> orderIds, Long appId);
}
