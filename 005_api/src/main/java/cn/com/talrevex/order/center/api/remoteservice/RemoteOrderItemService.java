/*
 * Remote contract for reading sub-order records by order ID, item ID or ID list, and for updating
 * one item's coupon ID. The two deprecated queries declare the checked BizException, while
 * findByOrderIds and queryItemListByOrderIds take the same list arguments without declaring it.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;

import java.util.List;

/**
 * Only method signatures are declared here, so changing a parameter list or return type changes
 * what every caller compiles against.
 */
@AdvancedFeignClient
public interface RemoteOrderItemService {

    /**
     * 查询子订单
     */
    @Deprecated
    List<OrderItemDto> queryByOderId(Long orderId) throws BizException;

    /**
     * 查询子订单(订单id in queryList)
     */
    @Deprecated
    List<OrderItemDto> queryByOrderIds(List<Long> orderIds, Long userId) throws BizException;

    /**
     * 查询订单明细
     */
    List<OrderItemDto> findByOrderIds(List<Long> orderIds);

    /**
     * 修改子订单优惠券ID
     */
    Boolean updateCouponId(Long orderItemId, Long orderId, Long couponId);

    /**
     * 根据ID查询子订单信息
     */
    OrderItemDto queryByItemId(Long itemRecordId);

    /**
     * 根据ID查询子订单信息
     */
    List<OrderItemDto> queryItemListByOderId(Long orderId);


    /**
     * 查询询子订单明细
     */
    List<OrderItemDto> queryItemListByOrderIds(List<Long> orderIds, Long userId);

    /**
     * 通过ID与表后缀获取订单信息
     */
    List<OrderItemDto> findByIdsAndSuffix(List<Long> idList, String tableSuffix);

}
