/*
 * Declares the remote contract for looking up orders as OrdersDto by id, order number, id list or
 * consumer. Lookups can optionally be restricted to a consumer id or a month string. It also
 * offers per-item order summaries, order sync and an address update. The consumer-scoped order
 * list methods page by offset and limit.
 */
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
 * 兑吧 用户订单自助查询接口
 */
@AdvancedFeignClient
public interface RemoteConsumerOrderSimpleService {

    /**
     * 根据orders id 查询单个订单
     *
     * @param id
     * @param cid
     * @return
     */
    @RequestMapping("/findByIdAndCid")
    DubboResult<OrdersDto> findById(Long id, Long cid);


    /**
     * 根据orders id 分别查询订单
     *
     * @param ordersIds
     * @param cid
     * @return
     */
    DubboResult<List<OrdersDto>> findByIds(List<Long> ordersIds, Long cid);

    /**
     * Scopes the id lookup by a month string instead of a consumer id.
     */
    DubboResult<List<OrdersDto>> findByIdsWithTable(List<Long> ids, String month);

    /**
     * Takes the ids as a sequence together with a month and a consumer id; findByIdsWithTable
     * takes the same ids and month without the consumer.
     */
    DubboResult<List<OrdersDto>> findByIdsInSequence(List<Long> idSequence, String month, Long consumerId);

    DubboResult<OrdersDto> findByOrderNum(String ordersNum);


    DubboResult<OrdersDto> select4updatelock(Long ordersId, Long cid);

    /**
     * 根据Orders id 查询单个订单
     *
     * @param id
     * @return
     */
    DubboResult<OrdersDto> findById(Long id);

    DubboResult<List<MailaItemDto>> findByItem(Long appId, List<Long> itemIds);

    /**
     * Unlike findByItem, returns a bare list and adds an end time to the app and item filter.
     */
    List<AppItemExchangeDto> findByAppItem(Long appId, List<Long> itemIds, Date endTime);

    void syncOrder(Long orderId, Long appId);

    List<OrdersDto> queryByOrderIds(final List<Long> orderIds);


    List<OrdersDto> findByIdsAndSuffix(List<Long> ids, String month);

    /**
     * Takes the consumer id along with the order id and returns a bare Integer rather than a
     * DubboResult.
     */
    Integer updateAddressAndMark(Long orderId, String address, String mark, Long consumerId);

    /**
     * 查询用户订单列表
     * @param consumerId
     * @param offset
     * @param limit
     * @return
     */
    List<OrdersDto> getOrderList(Long consumerId, Integer offset, Integer limit);

    /**
     * 查询某个计费方式用户订单列表
     * @param consumerId
     * @param offset
     * @param limit
     * @return
     */
    List<OrdersDto> getOrderListByChargeMode(Long consumerId, Integer offset, Integer limit, String chargeMode);

    List<OrdersDto> getBeiXianOrderList(Long consumerId, Integer offset, Integer limit);

    OrdersDto selectProjectXByCidAndSubOrderId(Long consumerId, String subOrderId);
}
