/*
 * Declares a Feign client contract for reading orders from a remote order service. It covers
 * lookups of one or many orders by id or by order number, and several are offered both with an
 * appId argument (returning DubboResult) and without one (returning the bare DTO or list). It also
 * covers paged searches and counts driven by query objects. Those set a Hystrix execution timeout
 * through FeignHystrixProperty: most use 15000 ms, findActivityOrdersPageByDay allows 60000 ms,
 * and findProjectxOrdersPageOnlyByES and countProjectxPaySuccessOrder allow 10000 ms.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.order.center.api.dto.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.paramquery.ActivityOrdersPageQuery;
import cn.com.talrevex.order.center.api.paramquery.OrdersAppSearchQuery;
import cn.com.talrevex.order.center.api.paramquery.Page;
import cn.com.talrevex.order.center.api.paramquery.ProjectxOrderPageQuery;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * Only the search, page and count methods from findOrdersByGmtCreate onward set a timeout of their
 * own. The id and order-number lookups before them declare none, so they run under the client's
 * defaults.
 */
@AdvancedFeignClient
public interface RemoteMirrorOrderSimpleService {

    /**
     * 根据ID，应用ID查询订单
     * @param orderId
     * @param appId
     * @return
     */
    DubboResult<OrdersDto> findByOrderId(Long orderId, Long appId);

    /**
     * 根据ID查询订单
     * @param orderId
     * @return
     */
    OrdersDto findByOrderIdNoApp(Long orderId);

    /**
     * 根据ORDERID，应用ID查询订单
     * @param orderIds
     * @param appId
     * @return
     */
    DubboResult<List<OrdersDto>> findByOrderIds(List<Long> orderIds, Long appId);

    /**
     * 根据ORDERID查询订单
     * @param orderIds
     * @return
     */
    List<OrdersDto> findByOrderIdsNoApp(List<Long> orderIds);

    /**
     * 根据订单编号，應用ID查找订单
     * @param orderNum
     * @return
     */
    DubboResult<OrdersDto> findByOrderNum(String orderNum, Long appId);

    /**
     * 根据订单编号，應用ID查找订单
     * @param orderNums
     * @return
     */
    DubboResult<List<OrdersDto>> findByOrderNums(List<String> orderNums, Long appId);

    /**
     * 根据订单编号查找订单
     * @param orderNums
     * @return
     */
    List<OrdersDto> findByOrderNumsNotAppId(List<String> orderNums);

    /**
     * 根据条件分页查询订单信息
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    Page<OrdersDto> findOrdersByGmtCreate(OrdersAppSearchQuery query);

    /**
     * Uses the same query type and 15000 ms limit as findOrdersByGmtCreate. The annotation value
     * is written as 15000 + "" because the attribute takes a String, which yields "15000".
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    Page<OrdersDto> findProcessOrders(OrdersAppSearchQuery query);

    /**
     * 根据支付时间，是否为应用Id查询订单
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    Page<OrdersDto> findOrderNotApp(OrdersAppSearchQuery query);

    /**
     * 根据支付时间，一些特殊商品code查询订单
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    Page<OrdersDto> findOrderByStraightGoods(OrdersAppSearchQuery query, List<String> goodsCodes);

    /**
     * Returns only a total for an OrdersAppSearchQuery, wrapped in DubboResult<Long>, unlike the
     * Page-returning searches around it. It shares their 15000 ms Hystrix limit.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    DubboResult<Long> countOrdersByGmtCreate(OrdersAppSearchQuery query);


    /**
     * 分页和查询总数
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 60000 + "")
    Page<ActivityOrdersDto> findActivityOrdersPageByDay(ActivityOrdersPageQuery query);


    /**
     * 根据应用Id和日期获取订单数
     * @param appId
     * @param startDate
     * @param endDate
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    DubboResult<Integer> findOrderCountByAppIdAndDate(final Long appId, final Date startDate, final Date endDate);

    /**
     * 根据条件分页查询订单信息
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    Page<OrdersDto> findOrderByApp(OrdersAppSearchQuery query);

    /**
     *只用es查询
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    Page<ActivityOrdersDto> findActivityOrdersPageOnlyByES(ActivityOrdersPageQuery query);

    /**
     * 只用es查询，统计超时订单
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 15000 + "")
    DubboResult<Long> countProjectxTimeoutOrder(ActivityOrdersPageQuery query);

    /**
     * 只用es查询projectx订单
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 10000 + "")
    Page<ActivityOrdersDto> findProjectxOrdersPageOnlyByES(ProjectxOrderPageQuery projectxOrderPageQuery) throws BizException;

    /**
     * 统计projectx支付成功的订单量
     * @param queryParam
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = 10000 + "")
    Long countProjectxPaySuccessOrder(OrdersAppSearchQuery queryParam) throws BizException;
}
