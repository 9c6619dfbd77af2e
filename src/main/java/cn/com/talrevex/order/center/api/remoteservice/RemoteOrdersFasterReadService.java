/*
 * Declares remote read queries for developer order screens: orders waiting to be handled, audit
 * orders, abnormal and virtual abnormal orders, shipping lists, and timeout and SencodeKill lists.
 * Most list calls have a count partner taking the same query object, so one call fetches a page
 * and the other gives its total. Calls taking separate filters or a parameter Map return
 * DubboResult wrappers, while calls taking a query object mostly return plain values, and some
 * declare BizException.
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
     * Takes ten separate filter arguments in the order shown; countWaitOrders and
     * findDevWaitOrderFastCountNew count from an OrdersWaitQuery instead.
     */
    DubboResult<Long> findDevWaitOrderFastCount(Long appId, String keyword, String searchType, Long consumerId, String orderNumOrId, Date beginTime, Date endTime, String status, String expressNo, Long planId);

    /**
     * 根据时间插叙虚拟商品的统计数据(优化版)
     *
     * @param appId
     * @param orderId
     * @param keyword
     * @param consumerId
     * @param startTimeStr
     * @param endTimeStr
     * @param alSendEndTimeStr
     * @return
     */
    @Deprecated
    DubboResult<Long> findVirtualAbnormalOrderCountByTime(Long appId, String orderId, String keyword, Long consumerId, Date startTimeStr, Date endTimeStr, Date alSendEndTimeStr);


    /**
     * Returns a plain Long, so callers read the total directly rather than unwrapping a
     * DubboResult.
     */
    Long countWaitOrders(OrdersWaitQuery ordersWaitQuery);

    /**
     * @param paramsMap
     * @return
     */
    DubboResult<Long> findAuditOrderFastCount(Map<String, Object> paramsMap);

    /**
     * 根据应用查询待处理订单数量(带缓存)
     *
     * @param appId
     * @return
     */
    DubboResult<Integer> getAuditOrdersCount(Long appId);

    /**
     * 根据应用查询待处理订单数量(没有缓存，请谨慎使用)
     *
     * @param appId
     * @return
     */
    @Deprecated
    DubboResult<Long> getWaitOrdersCount(Long appId);

    /**
     * 根据应用查询代发货订单数量
     *
     * @return
     */
    Long getWaitOrdersTotalCount();

    /**
     * 查询应用下处理中的订单数量
     *
     * @param appId
     * @return
     */
    DubboResult<Integer> getProcessingOrdersCount(Long appId, Date beginTime, Date endTime);

    /**
     * 拆单改造
     *
     * @param paramsMap
     * @return
     */
    @Deprecated
    DubboResult<List<OrderFasterViewDto>> findAuditOrderFast(Map<String, Object> paramsMap);

    /**
     * countAutditOrderFast takes the same WaitAuditQuery and gives the total for this page query.
     */
    List<OrderFasterViewDto> selectAuditOrderFast(WaitAuditQuery query);

    Long countAutditOrderFast(WaitAuditQuery query);


    /**
     * Returns several named Long values in one Map inside a DubboResult, built from the same
     * OrdersWaitQuery type as the other waiting-order calls.
     */
    DubboResult<Map<String, Long>> getWaitRowAndMax(OrdersWaitQuery query);

    /**
     * 查询总的订单信息
     * @param query
     * @return
     * @throws BizException
     */
    OrderExportTotalDto getWaitTotalInfo(OrdersWaitQuery query) throws BizException;

    /**
     * Returns order ids only, wrapped in a DubboResult; findCurWaitOrderIds takes the same query
     * type, returns the ids unwrapped and may throw BizException.
     */
    DubboResult<List<Long>> findWaitExportOrderIds(OrdersWaitQuery query);

    /**
     * 查询当前 待处理订单页数的信息
     * @param query
     * @return
     * @throws BizException
     */
    List<Long> findCurWaitOrderIds(OrdersWaitQuery query) throws BizException;


    /**
     * 根据时间插叙虚拟商品的统计数据(优化版)
     *
     * @param query
     * @return
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFast(OrdersWaitQuery query);

    /**
     * 新版开发者中心订单，总数、md部分
     *
     * @param ordersWaitQuery
     * @return
     */
    Long findDevWaitOrderFastCountNew(OrdersWaitQuery ordersWaitQuery);

    /**
     * 根据时间插叙虚拟商品的统计数据(优化版)
     *
     * @param appId
     * @param orderId
     * @param keyword
     * @param consumerId
     * @param startTimeStr
     * @param pageNo
     * @param limit
     * @param alSendEndTimeStr
     * @param endTimeStr
     * @return
     */
    @Deprecated
    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrderByTime(Long appId, String orderId, String keyword, Long consumerId, Date startTimeStr, Integer pageNo, Integer limit, Date alSendEndTimeStr, Date endTimeStr);

    /**
     * getAbnormalTotalInfo takes the same OrdersAbnormalQuery for its totals, and both calls may
     * throw BizException.
     */
    List<DevAbnormalOrderDto> findCurrentAbnormalOrder(OrdersAbnormalQuery query) throws BizException;

    OrderExportTotalDto getAbnormalTotalInfo(OrdersAbnormalQuery query) throws BizException;

    /**
     * 根据订单号查询订单数据
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFastByOrderNum(Long appId, String orderId);

    /**
     * Scoped to one app; getVirtualAbnormalOrdersTotalCount takes only the start time and returns
     * a plain Integer.
     */
    DubboResult<Integer> getVirtualAbnormalOrdersCount(Long appId, Date startTime);

    Integer getVirtualAbnormalOrdersTotalCount(Date startTime);

    /**
     * Takes the same five filters, in the same order, as findVirtualAbnormalOrder, which appends
     * pageNo and pageSize after them, so one set of arguments serves both calls.
     */
    DubboResult<Long> findVirtualAbnormalOrderCount(Long appId, String orderId, String keyword, Long consumerId, Date startTime);

    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrder(Long appId, String orderId, String keyword, Long consumerId, Date startTime, Integer pageNo, Integer pageSize);

    /**
     * 根据虚拟订单号查询待处理单
     *
     * @param appId
     * @return
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNums(Long appId, List<String> voucherCodes);

    /**
     * Paired with countAbnormalOrder, which takes the same AmbnormalOrderQuery but returns Integer
     * rather than Long.
     */
    List<OrderFasterViewDto> selectAbnormalOrder(AmbnormalOrderQuery query);

    Integer countAbnormalOrder(AmbnormalOrderQuery query);

    /**
     * 查询发货订单
     *
     * @param query
     * @return
     */
    Page<OrderFasterViewDto> findOrderFastShipNewPage(OrderFastShipNewQuery query);

    /**
     * 查询应用下的存在待发货的订单ids
     */
    List<OrderFasterViewDto> findExportShipTalreVexOrderIdsAndExportSign(OrderFastShipNewQuery query);

   /**
    * 查询中金优选的订单
    *
    * @param query
    * @return
    */
   List<OrderFasterViewDto> findZjzyExportShipTalreVexOrder(OrderFastShipNewQuery query);
    /**
     * 删除订单时查询当前页订单最大id
     *
     * @param query
     * @return
     */
    Long getShipTalreVexMax(OrderFastShipNewQuery query);

    /**
     * Shares OrderFastShipNewQuery with findOrderFastShipNewPage, the export queries and
     * getShipTalreVexMax, and returns a plain Long.
     */
    Long getShipTalreVexCount(OrderFastShipNewQuery query);

    /**
     * getTimeOutRow takes the same AabnormalOrderQueryParams and returns a Long for this list.
     */
    List<OrdersFasterDto> findTimeoutOrder(AabnormalOrderQueryParams queryParams);

    Long getTimeOutRow(AabnormalOrderQueryParams queryParams);

    /**
     * Pairs with findSencodeKillOrderCount in the same list-and-count way as the timeout calls,
     * over the same AabnormalOrderQueryParams type.
     */
    List<OrdersFasterDto> findSencodeKillOrder(AabnormalOrderQueryParams queryParams);

    Long findSencodeKillOrderCount(AabnormalOrderQueryParams queryParams);

    /**
     * 根据订单号查询实物订单
     * @param orderIds
     * @return
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNum(List<String> orderIds);

}
