/*
 * Remote read contract over the fast order view, giving counts, lists, pages, export ids and
 * totals for waiting, audit, abnormal, virtual-goods, timeout, flash-sale and shipping orders.
 * Many screens come as a pair: a list method and a count, row or max method that take the same
 * query object, so one filter both sizes and fills a page. Older calls that take loose arguments
 * or an untyped Map are deprecated in favour of typed query objects. Results come either wrapped
 * in DubboResult or as plain values, and some of the plain ones declare BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.OrderExportTotalDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.paramquery.AabnormalOrderQueryParams;
import cn.com.talrevex.order.center.api.paramquery.AmbnormalOrderQuery;
import cn.com.talrevex.order.center.api.paramquery.OrderFastShipNewQuery;
import cn.com.talrevex.order.center.api.paramquery.OrdersAbnormalQuery;
import cn.com.talrevex.order.center.api.paramquery.OrdersWaitQuery;
import cn.com.talrevex.order.center.api.paramquery.WaitAuditQuery;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrdersFasterReadService {

    /**
     * Counts waiting orders for one developer from loose filter arguments; the typed list form is
     * findDevWaitOrderFast with an OrdersWaitQuery.
     */
    DubboResult<Long> findDevWaitOrderFastCount(Long developerId, String orderNum, String supplierOrderNum, Long appId,
        String phoneSection, Date fromTime, Date endTime, String ip, String address);

    /**
     * Deprecated, paired with findVirtualAbnormalOrderByTime. Both take pay-time bounds in
     * addition to the query time, which the non-deprecated findVirtualAbnormalOrderCount and
     * findVirtualAbnormalOrder do not.
     */
    @Deprecated
    DubboResult<Long> findVirtualAbnormalOrderCountByTime(Long developerId, String orderNum, String supplierOrderNum, Long appId,
                                                          Date fromPayTime, Date endPayTime, Date queryTime);

    /**
     * Filters arrive as an untyped map, so key names and value types are not checked at compile
     * time. countAutditOrderFast takes the typed WaitAuditQuery instead.
     */
    DubboResult<Long> findAuditOrderFastCount(Map<String, Object> paraMap);

    /**
     * 警报规则: 是否超时
     *
     * @param developerId 开发者id
     */
    DubboResult<Integer> getAuditOrdersCount(Long developerId);

    /**
     * 警报规则: 是否超时
     *
     * @param developerId 开发者id
     */
    DubboResult<Long> getWaitOrdersCount(Long developerId);

    /**
     * Takes no developer id, unlike getWaitOrdersCount, and returns a plain Long rather than a
     * DubboResult.
     */
    Long getWaitOrdersTotalCount();

    /**
     * The two creation-time bounds narrow the developer's count to one time window.
     */
    DubboResult<Integer> getProcessingOrdersCount(Long developerId, Date createTimeBegin, Date createTimeEnd);

    /**
     * Deprecated map-based list. The typed form is selectAuditOrderFast with a WaitAuditQuery, and
     * countAutditOrderFast counts over that same query.
     */
    @Deprecated
    DubboResult<List<OrderFasterViewDto>> findAuditOrderFast(Map<String, Object> paraMap);

    /**
     * 查询待审核列表
     */
    List<OrderFasterViewDto> selectAuditOrderFast(WaitAuditQuery waitAuditQuery);


    Long countAutditOrderFast(WaitAuditQuery waitAuditQuery);

    /**
     * Returns a map of named Long values for the wait query; the key names are set by the
     * implementation, not by this contract.
     */
    DubboResult<Map<String, Long>> getWaitRowAndMax(OrdersWaitQuery ordersBaseQuery);

    /**
     * getWaitTotalInfo, findWaitExportOrderIds, findCurWaitOrderIds and findDevWaitOrderFast all
     * take an OrdersWaitQuery, so one filter drives the totals, the id lists and the page list.
     */
    OrderExportTotalDto getWaitTotalInfo(OrdersWaitQuery ordersWaitQuery) throws BizException;

    DubboResult<List<Long>> findWaitExportOrderIds(OrdersWaitQuery ordersWaitQuery);

    List<Long> findCurWaitOrderIds(OrdersWaitQuery ordersWaitQuery) throws BizException;

    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFast(OrdersWaitQuery ordersWaitQuery);

    /**
     * Deprecated. It passes page number and size together with pay-time bounds, whereas
     * findVirtualAbnormalOrder keeps the paging but drops the pay times.
     */
    @Deprecated
    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrderByTime(Long developerId, String orderNum, String supplierOrderNum,
                                                                          Long appId, Date queryTime, Integer pageNo, Integer pageSize, Date fromPayTime, Date endPayTime);

    /**
     * findCurrentAbnormalOrder and getAbnormalTotalInfo share one OrdersAbnormalQuery, and both
     * may throw BizException.
     */
    List<DevAbnormalOrderDto> findCurrentAbnormalOrder(OrdersAbnormalQuery ordersAbnormalQuery) throws BizException;

    OrderExportTotalDto getAbnormalTotalInfo(OrdersAbnormalQuery ordersAbnormalQuery) throws BizException;

    /**
     * Order numbers arrive here as a single String, while batchFindWaitOrdersByOrderNums takes a
     * List of them.
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFastByOrderNum(Long developerId, String orderNumList);

    /**
     * 虚拟商品异常订单计数
     * 根据查询时间以及开发者id动态查询 异常订单数
     */
    DubboResult<Integer> getVirtualAbnormalOrdersCount(Long developerId, Date queryTime);

        /**
         * 虚拟商品异常订单计数
         * 虚拟商品异常订单进行展示时调用的异常订单总数接口
         */
    Integer getVirtualAbnormalOrdersTotalCount(Date queryTime);

    /**
     * The count and page lookups for virtual abnormal orders take the same filters; the page form
     * adds pageNo and pageSize.
     */
    DubboResult<Long> findVirtualAbnormalOrderCount(Long developerId, String orderNum, String supplierOrderNum, Long appId, Date queryTime);

    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrder(Long developerId, String orderNum, String supplierOrderNum,
                                                                    Long appId, Date queryTime, Integer pageNo, Integer pageSize);

    /**
     * Developer-scoped batch lookup. batchFindWaitOrdersByOrderNum at the end of the interface
     * takes the same list without a developer id.
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNums(Long developerId, List<String> orderNums);

    /**
     * 查询异常订单列表
     */
    List<OrderFasterViewDto> selectAbnormalOrder(AmbnormalOrderQuery orderErrorQuery);


    /**
     * Counts what selectAbnormalOrder lists for the same AmbnormalOrderQuery.
     */
    Integer countAbnormalOrder(AmbnormalOrderQuery orderErrorQuery);


    /**
     * 发货兑吧订单查询 此接口查询的是以订单开发者视角维度
     */
    Page<OrderFasterViewDto> findOrderFastShipNewPage(OrderFastShipNewQuery query);

    /**
     * 总部导出兑吧发货的订单
     */
    List<OrderFasterViewDto> findExportShipTalreVexOrderIdsAndExportSign(OrderFastShipNewQuery query);


    /**
     * Takes the same OrderFastShipNewQuery as the paged and export shipping calls.
     */
    List<OrderFasterViewDto> findZjzyExportShipTalreVexOrder(OrderFastShipNewQuery query);

    /**
     * The max and count for the shipping query come back as plain Longs, not wrapped results.
     */
    Long getShipTalreVexMax(OrderFastShipNewQuery query);

    Long getShipTalreVexCount(OrderFastShipNewQuery query);

    /**
     * findTimeoutOrder pairs with getTimeOutRow, and findSencodeKillOrder pairs with
     * findSencodeKillOrderCount. Each pair is a list plus its count over one
     * AabnormalOrderQueryParams.
     */
    List<OrdersFasterDto> findTimeoutOrder(AabnormalOrderQueryParams query);

    Long getTimeOutRow(AabnormalOrderQueryParams paramQueryVo);

    /**
     * 查询超时的秒杀订单
     */
    List<OrdersFasterDto> findSencodeKillOrder(AabnormalOrderQueryParams queryParams);

    Long findSencodeKillOrderCount(AabnormalOrderQueryParams queryParams);

    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNum(List<String> orderNums);
}
