/*
 * Declares the remote query contract for order listings: counts, row lists and pages of
 * waiting-to-ship, awaiting-audit, processing and abnormal orders, filtered by developer, app,
 * order number or time. Several row methods come with a count or max method that takes the same
 * query object, so a caller can size an export or page before it fetches rows. Older methods take
 * loose positional parameters and wrap results in DubboResult. Newer ones take a query object and
 * return plain values, and some declare BizException for failures.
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

/**
 * Every method below is called through the client that this annotation sets up, and the interface
 * has no local behaviour of its own.
 */
@AdvancedFeignClient
public interface RemoteOrdersFasterReadService {
    /**
     * Parameters are positional, and orderNum, bizType, openId, search and ip are all Strings, so
     * swapping two of them still compiles but sends the wrong filter.
     */
    public DubboResult<Long> findDevWaitOrderFastCount(Long devId,String orderNum,String bizType,Long appId,String openId,Date startTime,Date endTime,String search,String ip);

    /**
     * Deprecated; it takes a beginTime/finishTime range plus a third Date, while
     * findVirtualAbnormalOrderCount below takes only the single time.
     */
    @Deprecated
    public DubboResult<Long> findVirtualAbnormalOrderCountByTime(Long appId,String orderNum,String bizType,Long devId,Date beginTime,Date finishTime,Date time);

    /** 查询待审核订单数量 */
    public DubboResult<Long> findAuditOrderFastCount(Map<String,Object> param);

    /**
     * Returns an Integer, while the map-based audit count above returns a Long, so callers can't
     * treat the two results as the same type.
     */
    public DubboResult<Integer> getAuditOrdersCount(Long devId);

    /** 查询待发货订单数量 **/
    public DubboResult<Long> getWaitOrdersCount(Long devId);

    /** 查询处理中订单数量 **/
    public DubboResult<Integer> getProcessingOrdersCount(Long devId,Date startTime,Date endTime);

    /**
     * Deprecated map-keyed lookup whose keys the compiler can't check; the WaitAuditQuery pair
     * below takes typed parameters instead.
     */
    @Deprecated
    public DubboResult<List<OrderFasterViewDto>> findAuditOrderFast(Map<String,Object> param);

    /**
     * Returns the rows unwrapped, with no DubboResult around them.
     */
    List<OrderFasterViewDto> selectAuditOrderFast(WaitAuditQuery query);

    /**
     * Takes the same WaitAuditQuery as selectAuditOrderFast, so one query object can drive both
     * the row fetch and its count.
     */
    Long countAutditOrderFast(WaitAuditQuery query);

    /**
     * 查询指定开发者待发货订单的特定信息
     * @param query query
     * @return Map<String, Long>
     */
    public DubboResult<Map<String, Long>> getWaitRowAndMax(OrdersWaitQuery query);

    /**
     * Failures here come back as the checked BizException rather than inside a DubboResult, so the
     * caller must catch or declare it.
     */
    OrderExportTotalDto getWaitTotalInfo(OrdersWaitQuery requestQuery) throws BizException;

    /**
     * Returns the ids wrapped in DubboResult, while findCurWaitOrderIds below takes the same query
     * type and returns them bare, throwing BizException.
     */
    public DubboResult<List<Long>> findWaitExportOrderIds(OrdersWaitQuery query);

    public List<Long> findCurWaitOrderIds(OrdersWaitQuery orderQueryParams) throws BizException;

    /**
     * Shares OrdersWaitQuery with the id and total methods above, so one query object can feed the
     * totals, the ids and the rows.
     */
    public DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFast(OrdersWaitQuery query);

    /**
     * Deprecated; it pages by startNum and pageSize and filters with three separate Date
     * parameters, all passed by position.
     */
    @Deprecated
    public DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrderByTime(Long appId, String orderNum, String bizType, Long devId, Date beginTime, Integer startNum, Integer pageSize, Date startTime, Date finishTime);

    /**
     * Pairs with getAbnormalTotalInfo below, which takes the same OrdersAbnormalQuery, and both
     * throw BizException.
     */
    List<DevAbnormalOrderDto> findCurrentAbnormalOrder(OrdersAbnormalQuery orderQueryParams) throws BizException;

    /**
     * 获取异常订单总条数、最大订单ID
     */
    OrderExportTotalDto getAbnormalTotalInfo(OrdersAbnormalQuery requestQuery) throws BizException;

    /**
     * 按订单号查询开发者待发货订单
     * @param devId 开发者ID
     * @param orderNum orderNum
     * @return List<OrderFasterViewDto>
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFastByOrderNum(Long devId, String orderNum);

    /**
     * 查询指定开发者异常订单数量
     * @param appId appId
     * @param time time
     * @return Integer
     */
    DubboResult<Integer> getVirtualAbnormalOrdersCount(Long appId, Date time);


    /**
     * 查询异常订单数量
     * @param appId appId
     * @param orderNum orderNum
     * @param bizType bizType
     * @param devId 开发者ID
     * @param time time
     * @return 结果
     */
    DubboResult<Long> findVirtualAbnormalOrderCount(Long appId, String orderNum, String bizType, Long devId, Date time);

    /**
     * Pages by pageNo, where the deprecated variant above took a startNum, so switching between
     * them needs the paging argument converted and can't be a drop-in swap.
     */
    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrder(Long appId, String orderNum, String bizType, Long devId, Date startTime, Integer pageNo, Integer pageSize);

    /**
     * 批量查询待发货订单数据
     * @param devId 开发者ID
     * @param orderNums 订单号列表
     * @return List<OrderFasterViewDto>
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNums(Long devId, List<String> orderNums);

    /**
     * 查询异常订单
     * @param query query
     * @return List<OrderFasterViewDto>
     */
    List<OrderFasterViewDto> selectAbnormalOrder(AmbnormalOrderQuery query);

    /** 查询异常订单数量 **/
    Integer countAbnormalOrder(AmbnormalOrderQuery query);

    /**
     * 分页查询兑吧待发货订单
     */
    Page<OrderFasterViewDto> findOrderFastShipNewPage(OrderFastShipNewQuery queryParams);

    /**
     * 根据开发者、订单id、修改人、标记查找
     * @return List<OrderFasterViewDto>
     */
    List<OrderFasterViewDto> findExportShipTalreVexOrderIdsAndExportSign(OrderFastShipNewQuery queryParams);

    /**
     * 查询待发货订单列表
     * @return List<OrderFasterViewDto>
     */
    List<OrderFasterViewDto> findZjzyExportShipTalreVexOrder(OrderFastShipNewQuery queryParams);

    /**
     * Uses the same OrderFastShipNewQuery as the list and count methods around it, so one query
     * object serves all of them.
     */
    Long getShipTalreVexMax(OrderFastShipNewQuery queryParams);

    /**
     * Returns a Long count for the same query that getShipTalreVexMax takes.
     */
    Long getShipTalreVexCount(OrderFastShipNewQuery queryParams);


    /** 查询 超时 订单 **/
    List<OrdersFasterDto> findTimeoutOrder (AabnormalOrderQueryParams queryParams);
    /**
     * Uses the same AabnormalOrderQueryParams as findTimeoutOrder above, so one query object gives
     * both the rows and their row figure.
     */
    Long getTimeOutRow (AabnormalOrderQueryParams queryParams);

    /** 查询 秒杀 订单 **/
    List<OrdersFasterDto> findSencodeKillOrder (AabnormalOrderQueryParams queryParams);
    /**
     * Uses the same query object as findSencodeKillOrder above and returns a Long.
     */
    Long findSencodeKillOrderCount (AabnormalOrderQueryParams queryParams);

    /**
     * 批量查询待发货订单数据
     * @param orderNums 订单号列表
     * @return List<OrderFasterViewDto>
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNum(List<String> orderNums);
}
