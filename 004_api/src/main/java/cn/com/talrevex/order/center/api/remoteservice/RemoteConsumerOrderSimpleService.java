package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AppItemExchangeDto;
import cn.com.talrevex.order.center.api.dto.MailaItemDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Description: 订单相关dubbo
 */
@AdvancedFeignClient
public interface RemoteConsumerOrderSimpleService {

    /**
     * 通过订单id获取订单信息
     * @param orderId
     * @param consumerId
     * @return
     */
    @RequestMapping("/findByIdAndCid")
    DubboResult<OrdersDto> findById(Long orderId, Long consumerId);

    /**
     * 通过订单id列表获取订单信息
     * @param ids
     * @param consumerId
     * @return
     */
    DubboResult<List<OrdersDto>> findByIds(List<Long> ids, Long consumerId);

    /**
     * 通过订单id列表和表后缀获取订单信息
     * @param ids
     * @param tableSuffix 订单表后缀
     */
    DubboResult<List<OrdersDto>> findByIdsWithTable(List<Long> ids, String tableSuffix);

    /**
     * 通过订单id列表按顺序获取订单信息
     * @param ids
     * @param tableSuffix
     * @param consumerId
     */
    DubboResult<List<OrdersDto>> findByIdsInSequence(List<Long> ids, String tableSuffix, Long consumerId);


    /**
     * 通过兑吧订单号获取订单信息
     * @param orderNum
     * @return
     */
    DubboResult<OrdersDto> findByOrderNum(String orderNum);

    /**
     * select for update
     * @param orderId
     * @param consumerId 订单创建者
     * @return
     */
    DubboResult<OrdersDto> select4updatelock(Long orderId, Long consumerId);

    /**
     * 通过订单id获取订单信息
     * @param orderId
     * @return
     */
    DubboResult<OrdersDto> findById(Long orderId);

    /**
     * 通过appId和itemId列表获取订单信息
     * @param appId
     * @param itemIds
     * @return
     */
    DubboResult<List<MailaItemDto>> findByItem(Long appId, List<Long> itemIds);

    /**
     * 通过商品id列表获取最后兑换信息
     * @param appId
     * @param itemIds
     * @param begin
     * @return
     */
    List<AppItemExchangeDto> findByAppItem(Long appId, List<Long> itemIds, Date begin);

    /**
     * 同步订单
     * @param orderId
     * @param consumerId 订单创建者Id
     */
    void syncOrder(Long orderId, Long consumerId);

    /**
     * 根据订单号查询订单
     * @param orderIds
     * @return
     */
    List<OrdersDto> queryByOrderIds(List<Long> orderIds);
    /**
     * 根据订单号和表后缀查询订单
     * @param orderIds
     * @param tableSuffix
     * @return
     */
    List<OrdersDto> findByIdsAndSuffix(List<Long> orderIds,String tableSuffix);

    Integer updateAddressAndMark(Long consumerId, String address, String mark, Long orderId);

    /**
     * h5:首页订单列表
     * @param consumerId
     * @param start
     * @param size
     * @return
     */
    List<OrdersDto> getOrderList(Long consumerId, Integer start, Integer size );
    List<OrdersDto> getOrderListByChargeMode(Long consumerId, Integer start, Integer size , String chargeMode );
    /**
     * h5:北险项目首页订单列表
     * @param consumerId
     * @param start
     * @param size
     * @return
     */
    List<OrdersDto> getBeiXianOrderList(Long consumerId, Integer start, Integer size );
}
