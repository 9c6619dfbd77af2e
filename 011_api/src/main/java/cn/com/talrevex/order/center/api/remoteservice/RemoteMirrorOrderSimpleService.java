/*
 * Declares order queries: single and batch lookups by order id or order number, each taking a
 * mirrorId, then paged order searches with counts and paged activity trend data built from query
 * objects. Hystrix execution timeouts are set per method through FeignHystrixProperty, in
 * milliseconds: 15000 for most searches, 60000 for findActivityOrdersPageByDay and 10000 for the
 * Projectx query, while the four lookups carry no override here. Page here is this API's
 * paramquery Page, not the bo Page type.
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
 * <p>
 * 节点订单信息简单表服务接口
 * </p>
 *
 */
@AdvancedFeignClient
public interface RemoteMirrorOrderSimpleService {


    /**
     * 根据ID查订单
     *
     * @param id
     * @param mirrorId
     * @return
     */
    DubboResult<OrdersDto> findByOrderId(Long id,Long mirrorId);

    /**
     * 根据ID批量查订单
     *
     * @param ids
     * @param mirrorId
     * @return
     */
    DubboResult<List<OrdersDto>> findByOrderIds(List<Long> ids,Long mirrorId);

    /**
     * 根据订单号查订单
     *
     * @param orderNum
     * @param mirrorId
     * @return
     */
    DubboResult<OrdersDto> findByOrderNum(String orderNum,Long mirrorId);

    /**
     * 根据订单号批量查订单
     *
     * @param orderNums
     * @param mirrorId
     * @return
     */
    DubboResult<List<OrdersDto>> findByOrderNums(List<String> orderNums,Long mirrorId);

    /**
     * 分页获得订单信息
     *
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findOrdersByGmtCreate(OrdersAppSearchQuery ordersAppSearchQuery);

    /**
     * 获得订单数
     *
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    DubboResult<Long> countOrdersByGmtCreate(OrdersAppSearchQuery ordersAppSearchQuery);

    /**
     * 获得活动走势数据
     *
     * @param activityOrdersPageQuery
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "60000")
    Page<ActivityOrdersDto> findActivityOrdersPageByDay(ActivityOrdersPageQuery activityOrdersPageQuery);

    /**
     * Counts orders for one app between two dates, returning Integer where countOrdersByGmtCreate
     * returns Long; with the 15000 ms timeout a slow count is cut off after 15 seconds.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    DubboResult<Integer> findOrderCountByAppIdAndDate(Long appId, Date startDate, Date endDate);

    /**
     * 条件查询app订单列表
     *
     * @param queryParam
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<OrdersDto> findOrderByApp(OrdersAppSearchQuery queryParam);

    /**
     * 查询走势数据(只从ES取数据)
     *
     * @param activityOrdersPageQuery
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    Page<ActivityOrdersDto> findActivityOrdersPageOnlyByES(ActivityOrdersPageQuery activityOrdersPageQuery);

    /**
     * Uses a 10000 ms timeout, shorter than the 15000 ms of the other ES-only query, builds the
     * same ActivityOrdersDto pages from a ProjectxOrderPageQuery, and is the only method here
     * declaring BizException.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "10000")
    Page<ActivityOrdersDto> findProjectxOrdersPageOnlyByES(ProjectxOrderPageQuery projectxOrderPageQuery) throws BizException;


}
