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
     * 根据入参的订单id查询对应订单的信息
     *
     * @param orderId
     * @return
     * @throws BizException
     */
    @Deprecated
    List<OrderItemDto> queryByOderId(Long orderId) throws BizException;

    /**
     * 根据订单id查子订单
     *
     * @param ids
     * @param orderId
     * @return
     */
    List<OrderItemDto> queryByIds(List<Long> ids, Long orderId) throws BizException;

    /**
     * @param orderIds
     * @return
     * @throws BizException
     * @Description: 根据多个订单记录id批量查询orderItem
     */
    @Deprecated
    List<OrderItemDto> queryByOrderIds(List<Long> orderIds, Long appId) throws BizException;


    /**
     * @param orderIds
     * @return
     * @Description: 根据多个订单记录id批量查询orderItem
     */
    List<OrderItemDto> findByOrderIds(List<Long> orderIds);

    /**
     * 更新优惠券id
     *
     * @param orderId, orderItemId,couponId
     * @return
     */
    Boolean updateCouponId(Long orderId, Long orderItemId, Long couponId);

    /**
     * 更新订单状态
     *
     * @param id
     * @param status
     */
    Boolean updateStatus(Long appId, Long orderId, Long id, Integer status);

    /**
     * 根据订单id批量取消订单
     *
     * @param orderItemIds
     * @param operator
     * @param remark
     * @return
     */
    void batchCancelOrderItem(Long appId, Long orderId, List<Long> orderItemIds, String cancelReason, String operator, String remark) throws BizException;


    /**
     * 供应商保存订单详情信息
     *
     * @param orderId
     * @param appId
     * @param orderItems
     * @return
     */
    void batchUpdateErrorMsg(Long appId, Long orderId, List<OrderItemDto> orderItems);


    /**
     * 根据订单id批量发货
     *
     * @param orderId
     * @param orderItemIds
     * @return
     */
    void batchSendOrderItem(Long appId, Long orderId, List<Long> orderItemIds) throws BizException;

    /**
     * @param appId
     * @param orderId
     */
    void batchReceiveOrderItem(Long appId, Long orderId) throws BizException;


    /**
     * 根据orderId查询orderItemId 集合
     *
     * @param orderId
     * @return
     */
    List<Long> queryOrderItemIdByOrderId(Long orderId);


    /**
     * 根据入参的子订单id查询对应订单的信息
     *
     * @param orderItemId
     * @return
     */
    public OrderItemDto queryByItemId(Long orderItemId);

    /**
     * 根据订单记录id 来查询详细信息
     *
     * @param orderId
     * @return
     */
    OrderItemDto queryByOrderItemId(Long orderId) throws BizException;

    /**
     * 根据订单id和子订单id 查询子订单详细信息
     *
     * @param orderId
     * @return
     */
    OrderItemDto queryByOrderIdAndOrdersItemId(Long appId, Long orderId) throws BizException;


    /**
     * @param orderId
     * @return
     * @Description: 根据orderId查询出orderItem
     */
    List<OrderItemDto> queryItemListByOderId(Long orderId);

    /**
     * 在商家升级过程中，需要从原有订单库转移到新的订单库，因此需要添加此方法
     *
     * @param orderIds
     * @param appId
     * @return
     */
    List<OrderItemDto> queryItemListByOrderIds(List<Long> orderIds, Long appId);

    /**
     * @param ids
     * @param appId
     * @return
     * @Description: 根据多个订单记录id批量查询orderItem
     */
    List<OrderItemDto> findByIdsAndSuffix(List<Long> ids, String appId);

    /**
     * @param ordersItemId
     * @param orderId
     * @return
     * @Description: 根据订单id和orderItemId 查找orderitem
     */
    List<OrderItemDto> queryByOrdersItemId(Long ordersItemId, List<Long> orderId);

    /**
     *  更新订单
     * @param appId
     * @param orderItemId
     * @param bizParam
     * @return
     */
    @Deprecated
    public Boolean updateOrderItemBizParam(Long appId, Long orderItemId, JSONObject bizParam);

    /**
     * @param appId
     * @param orderItemId
     * @param bizParam
     * @return
     */
    public Boolean batchUpdateOrderItemBizParam(Long appId, Long orderItemId, Map<String, Object> bizParam);
    /**
     * 兑换币支付后更新兑换货记录状态为(供货中)
     */
    public Boolean updateConsumerPayStatusByCredits(Long appId, Long orderId,List<Long> orderItemId,String totalConsumer);

}
