/*
 * Declares the remote contract for reading orders by id, order number or query object, plus paged
 * searches and counts over orders and activity orders. Methods whose names end in NoApp or
 * NotAppId drop the app id argument, while their counterparts take it and return DubboResult
 * wrappers. Every method that returns a Page carries a FeignHystrixProperty that sets its Hystrix
 * thread timeout in milliseconds. Most searches get 15000 ms. The two ProjectX methods that
 * declare BizException get 10000 ms.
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
 * 兑吧 金额自损项目 订单自助查询接口
 */
@AdvancedFeignClient
public interface RemoteMirrorOrderSimpleService {

    /**
     * 根据orders id 查询单个订单
     *
     * @param appId
     * @param orderId
     * @return
     */
    DubboResult<OrdersDto> findByOrderId(Long orderId, Long appId);


    /**
     * 根据orders id 查询单个订单
     *
     * @param orderId
     * @return
     */
    OrdersDto findByOrderIdNoApp(Long orderId);

    /**
     * 多个id分别获取orders
     *
     * @param appId
     * @param orderIds
     * @return
     */
    DubboResult<List<OrdersDto>> findByOrderIds(List<Long> orderIds, Long appId);


    /**
     * 多个id分别获取orders
     *
     * @param orderIds
     * @return
     */
    List<OrdersDto> findByOrderIdsNoApp(List<Long> orderIds);


    /**
     * 根据orders number 查询单个订单
     *
     * @param orderNum
     * @param appid
     * @return
     */
    DubboResult<OrdersDto> findByOrderNum(String orderNum, Long appid);


    /**
     * 根据Orders number 多个查询订单
     *
     * @param orderNums
     * @param appId
     * @return
     */
    DubboResult<List<OrdersDto>> findByOrderNums(List<String> orderNums, Long appId);


    /**
     * 分别genOrdersNum 查询订单
     *
     * @param orderNums
     * @return
     */
    List<OrdersDto> findByOrderNumsNotAppId(List<String> orderNums);

    /**
     * 根据时间戳查询订单列表
     *
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findOrdersByGmtCreate(OrdersAppSearchQuery query);

    /**
     * 查询未支付的订单列表（未开始折扣活动）
     *
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findProcessOrders(OrdersAppSearchQuery query);

    /**
     * 查询已完成订单
     *
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findFinishedOrders(OrdersAppSearchQuery query);


    /**
     * 根据查询条件查询所有订单列表-----需要满足orderSearchQuery中的分页条件
     *
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findOrderNotApp(OrdersAppSearchQuery query);

    /**
     * 根据查询条件查询直充商品法所有订单列表-----需要满足orderSearchQuery中的分页条件
     *
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findOrderByStraightGoods(OrdersAppSearchQuery query, List<String> cRechargeGoodsCodes);

    /**
     * 根据查询条件查询所有订单列表-----需要满足orderSearchQuery中的分页条件
     *
     * @param query
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    DubboResult<Long> countOrdersByGmtCreate(OrdersAppSearchQuery query);

    /**
     * Uses the longest timeout in this interface, 60000 ms or one minute. That is four times the
     * 15000 ms set on most other searches.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "60000")
    Page<ActivityOrdersDto> findActivityOrdersPageByDay(ActivityOrdersPageQuery query);

    /***
     * in es 查询数据没够统计的时候，直接使用mysql兜底统计
     * @param appId 开发者id
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    DubboResult<Integer> findOrderCountByAppIdAndDate(Long appId, Date startDate, Date endDate);

    /**
     * App-scoped counterpart of findOrderNotApp, with the same query type, Page result and 15000
     * ms timeout. No separate app id argument is passed, so any app scope travels inside the
     * query.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findOrderByApp(OrdersAppSearchQuery query);

    /**
     * Takes the same ActivityOrdersPageQuery as findActivityOrdersPageByDay, but with a 15000 ms
     * timeout instead of 60000 ms.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<ActivityOrdersDto> findActivityOrdersPageOnlyByES(ActivityOrdersPageQuery query);

    /**
     * Counts from an ActivityOrdersPageQuery and returns the total in a DubboResult.
     * countProjectxPaySuccessOrder instead returns a bare Long from an OrdersAppSearchQuery with a
     * 10000 ms timeout.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    DubboResult<Long> countProjectxTimeoutOrder(ActivityOrdersPageQuery myQuery);

    /**
     * projectX查询es使用此方法
     * 在原方法上新增兑换码保密的逻辑校验，在开发重新登录之前obtain exchangeString为空
     * usability：仅仅限定于projectX的商品使用
     *
     * @param query
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "10000")
    Page<ActivityOrdersDto> findProjectxOrdersPageOnlyByES(ProjectxOrderPageQuery query) throws BizException;

    /**
     * 查询支付成功订单的数量
     * @param query
     * @return
     * @throws BizException
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "10000")
    Long countProjectxPaySuccessOrder(OrdersAppSearchQuery query) throws BizException;
}
