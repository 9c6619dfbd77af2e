package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrderItemService {

    /**
     * 根据订单ID获取订单详情列表
     * @param orderId
     * @return
     * @throws BizException
     */
    @Deprecated
    List<OrderItemDto> queryByOderId(Long orderId) throws BizException;

    @Deprecated
    List<OrderItemDto> queryByOrderIds(List<Long> orderIds, Long appId) throws BizException;

    /**
     * 根据订单ID列表查询订单详情
     * @param orderIds
     * @return
     */
    List<OrderItemDto> findByOrderIds(List<Long> orderIds);

    /**
     * 更新 orderItem itemCouponId
     * @param orderId
     * @param id
     * @param itemCouponId
     * @return
     */
    Boolean updateCouponId(Long orderId, Long id, Long itemCouponId);

    /**
     * 更新 orderItem status
     * @param orderId
     * @param id
     * @param status
     * @return
     */
    Boolean updateStatus(Long orderId, Long id, Long appId, Integer status);

    /**
     * 订单详情更新为取消
     * @param orderId
     * @param appId
     * @param orderItemIds
     * @param errorCode
     * @param errorMessage
     * @param errorDetail
     * @throws BizException
     */
    void batchCancelOrderItem(Long orderId, Long appId, List<Long> orderItemIds, String errorCode, String errorMessage, String errorDetail) throws BizException;

    /**
     * 更新错误信息
     * @param orderId
     * @param appId
     * @param orderItems
     */
    void batchUpdateErrorMsg(Long orderId, Long appId, List<OrderItemDto> orderItems);

    /**
     * 订单详情更新为积分赠送——已发放
     * @param orderId
     * @param appId
     * @param orderItemIds
     * @throws BizException
     */
    void batchSendOrderItem(Long orderId, Long appId, List<Long> orderItemIds) throws BizException;

    /**
     * 订单详情更新为积分赠送——已收货
     * @param orderId
     * @param appId
     * @throws BizException
     */
    void batchReceiveOrderItem(Long orderId, Long appId) throws BizException;

    /**
     * 根据订单ID获取订单详情ID列表
     * @param orderId
     * @return
     */
    List<Long> queryOrderItemIdByOrderId(Long orderId);

    /**
     * 根据ID查询订单详情
     * @param id
     * @return
     */
    OrderItemDto queryByItemId(Long id);

    /**
     * orderItemId Long
     * @param orderItemId
     * @return
     */
    OrderItemDto queryByOrderItemId(Long orderItemId) throws BizException;

    /**
     * 根据orderId orderItemId查询订单详情  orderItemId Long
     * @param orderId
     * @param orderItemId
     * @return
     */
    OrderItemDto queryByOrderIdAndOrdersItemId(Long orderId, Long orderItemId) throws BizException;

    /**
     * 根据订单ID获取订单详情列表
     * @param orderId
     * @return
     */
    List<OrderItemDto> queryItemListByOderId(Long orderId);

    /**
     * 根据订单IDs获取订单详情列表
     * @param orderId
     * @return
     */
    List<OrderItemDto> queryItemListByOrderIds(List<Long> orderId, Long appId);


    List<OrderItemDto> findByIdsAndSuffix(List<Long> ids, String suffix);


    List<OrderItemDto> queryByOrdersItemId(Long orderId, List<Long> orderItemIds);

    /**
     * 更新兑换时的业务参数
     * @param orderItemId
     * @param bizParam
     * @return
     */
    @Deprecated
    Boolean updateOrderItemBizParam(Long orderId, Long orderItemId, JSONObject bizParam);


    Boolean batchUpdateOrderItemBizParam(Long orderId, Long orderItemId, Map<String, Object> bizParamValue);


    Boolean updateConsumerPayStatusByCredits(Long orderId, Long orderItemId, List<Long> orderItemIds, String payingStatus);
}
