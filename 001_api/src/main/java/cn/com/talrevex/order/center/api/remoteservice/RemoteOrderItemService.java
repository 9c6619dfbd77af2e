/*
 * Declares the order item operations callers can invoke. Lookups return one OrderItemDto or a
 * list, keyed by order, item or id lists. Writes change coupon, status, error message, shipping,
 * receipt, cancellation and business parameters. No method has a body here. Two lookups and one
 * bizParam update are marked deprecated, and several methods declare BizException for business
 * failures.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrderItemService {

    @Deprecated
    List<OrderItemDto> queryByOderId(Long consumerId) throws BizException;

    List<OrderItemDto> queryByIds(List<Long> ordersItemIds,Long consumerId) throws BizException;

    @Deprecated
    List<OrderItemDto> queryByOrderIds(List<Long> orderIds, Long ordersItemId) throws BizException;

    /**
     * Takes only order ids and declares no BizException, unlike the deprecated queryByOrderIds
     * above, which also takes an item id.
     */
    List<OrderItemDto> findByOrderIds(List<Long> orderIds);

    Boolean updateCouponId(Long orderItemId, Long couponId, Long originalCouponId);

    Boolean updateStatus(Long ordersItemId, Long orderItemId, Long consumerId, Integer status);

    /**
     * Passes reason, operator and errorMsg as plain strings alongside two single ids and the list
     * of item ids to cancel.
     */
    void batchCancelOrderItem(Long orderItemId, Long userId, List<Long> orderItemIds, String reason, String operator, String errorMsg) throws BizException;

    void batchUpdateErrorMsg(Long orderId, Long status, List<OrderItemDto> orderItems);

    void batchSendOrderItem(Long orderId, Long status, List<Long> ids) throws BizException;


    void batchReceiveOrderItem(Long orderId, Long consumerId) throws BizException ;


    void batchReceiveSelfPickUpOrderItem(Long orderId, Long consumerId) throws BizException ;
    List<Long> queryOrderItemIdByOrderId(Long orderId);

    OrderItemDto queryByItemId(Long id);

    OrderItemDto queryByOrderItemId(Long orderItemId) throws BizException;

    OrderItemDto queryByOrderIdAndOrdersItemId(Long orderId, Long ordersItemId) throws BizException;

    List<OrderItemDto> queryItemListByOderId(Long orderId);

    List<OrderItemDto> queryItemListByOrderIds(List<Long> orderIds, Long status);

    List<OrderItemDto> findByIdsAndSuffix( List<Long> ids, String suffix);

    List<OrderItemDto> queryByOrdersItemId(Long ordersItemId, List<Long> ids);

    @Deprecated
    Boolean updateOrderItemBizParam(Long orderId, Long couponId, JSONObject bizParam);

    /**
     * Takes bizParam as a plain Map of string keys, while the deprecated updateOrderItemBizParam
     * above takes a fastjson JSONObject.
     */
    Boolean batchUpdateOrderItemBizParam(Long ordersItemId, Long id, Map<String, Object> bizParam);

    Boolean updateConsumerPayStatusByCredits(Long ordersItemId, Long id, List<Long> ids, String tStatus);
}
