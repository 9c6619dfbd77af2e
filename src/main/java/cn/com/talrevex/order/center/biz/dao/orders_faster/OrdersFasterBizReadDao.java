/*
 * Declares query-only methods over the fast order table for pending-shipment, timeout, lottery,
 * flash-sale and review order screens and for their exports. Most list queries are paired with a
 * count query that takes the same filters, so a caller fetches one page by offset and row count
 * and gets the total separately. Export methods return only order ids and take a maxId bound along
 * with offset and rows. Most queries exist twice: once taking a loose parameter map or query DTO
 * and returning entities or DTOs, and once taking explicit arguments and returning data or view
 * objects.
 */
package cn.com.talrevex.order.center.biz.dao.orders_faster;

import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;
import cn.com.talrevex.service.domain.dataobject.OrdersFasterDO;
import cn.com.talrevex.service.domain.vo.DevAbnormalOrderVO;
import cn.com.talrevex.service.domain.vo.OrderFasterVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The map-based overloads depend on their keys matching what the implementation reads, and nothing
 * in these signatures checks them. The typed overloads further down are where the accepted filters
 * are spelled out.
 */
public interface OrdersFasterBizReadDao {

    /**
     * 获取待生产、待发货、已取消、待创建活动、库存不足、部分发货、自动发货中订单的总数
     * @param appId
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 计数
     */
    Integer getProcessingOrdersCount(Long appId, Date startTime, Date endTime);

    /**
     * 查询待复审的订单
     * @param appId
     * @return 计数
     */
    Integer getAuditOrdersCount(Long appId);
    /**
     * 查询虚拟订单超时订单数
     * @param appId
     * @param startTime 开始时间
     * @return 计数
     */
    Integer getVirtualAbnormalOrdersCount(Long appId, Date startTime);
    /**
     * 获取待发货订单
     * @param appId
     * @return 计数
     */
    Long getWaitOrdersCount(Long appId);

    /**
     * entity 取Timeout 特性
     */
    Map<String,Long> getTimeOutRowAndMax(Map<String, Object> params);
    /**
     * entity 取 TimeOut
     * @param params
     * @return
     */
    List<Long> findTimeOutExportOrderIds(Map<String, Object> params);
    /**
     * entity 待发货
     * @param params
     * @return
     */
    List<Long> findWaitExportOrderIds(Map<String, Object> params);
    /**
     * fetch 取待发货 特性值
     * @param params
     * @return
     */
    Map<String,Long> getWaitRowAndMax(Map<String, Object> params);


    /**
     * fetch 取虚拟抽奖超时订单
     * @param params
     * @return
     */
    List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> params);

    /**
     * fetch 计数 虚拟抽奖超时订单
     * @param params
     * @return
     */
    Long findVirtualAbnormalOrderCount(Map<String, Object> params);
    /**
     * fetch 查询开发者待发货订单
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> params);

    /**
     * fetch 计数待发货订单
     * @param params
     * @return
     */
    Long findDevWaitOrderFastCount(Map<String, Object> params);


    /**
     * fetch 待发货 秒杀超时订单
     * @param params
     * @return
     */
    List<OrdersFasterEntity> findSencodeKillOrder(Map<String, Object> params);

    /**
     * 待发货 秒杀超时订单 计数
     * @param params
     * @return
     */
    Long findSencodeKillOrderCount(Map<String, Object> params);

    /**
     * 待发货 超时订单
     * @param orderQuery
     * @return
     */
    List<OrdersFasterEntity> findTimeoutOrder(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 超时订单计数
     *
     * @param orderQuery
     * @return
     */
    Long findTimeoutOrderCount(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 抽奖超时订单
     * @param orderQuery
     * @return
     */
    List<OrdersFasterEntity> findLotteryTimeoutOrder(AabnormalOrderQueryDto orderQuery);

    /**
     * 待发货 抽奖超时订单 计数
     * @param orderQuery
     * @return
     */
    Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 互动玩法受损订单
     * @param orderQuery
     * @return
     */
    List<OrdersFasterEntity> findHdToolTimeoutOrder(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 互动玩法受损订单计数
     * @param orderQuery
     * @return
     */
    Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto orderQuery);

    /**
     * 查询代发货订单
     * @param devOrderQueryDto
     * @return
     */
    List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto devOrderQueryDto);

    /**
     * 计算查询代发货订单
     * @param devOrderQueryDto
     * @return
     */
    Long findOrderFastShippNewCount(OrdersPageInfoDto devOrderQueryDto);

    /**
     * 查询待复审
     * @param params
     * @return
     */
    List <OrderFasterViewDto> findAuditOrderFast (Map <String, Object> params);
    /**
     * 计算查询待复审
     * @param params
     * @return
     */
    Long findAuditOrderFastCount (Map <String, Object> params);

    /**
     * 兑吧代发货 导出
     * @param pageInfo
     * @return
     */
    List<Long> findExportShippTalrevexOrders (OrdersPageInfoDto pageInfo);
    /**
     * 兑吧代发货最大值计算
     * @param pageInfo
     * @return
     */
    Long getShippTalrevexMax (OrdersPageInfoDto pageInfo);

    /**
     * 兑吧代发货计算总数
     * @param pageInfo
     * @return
     */
    Long getShippTalrevexCount (OrdersPageInfoDto pageInfo);


    /**
     * 开发者按订单号查询待发货订单
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map <String, Object> params);

    /**
     * 按订单号查询秒杀订单
     * @param orderNums
     * @return
     */
    List<OrdersFasterEntity> findSencondKillOrderByOrderNum(List<String> orderNums);

    /**
     * Typed counterpart of the map-based getTimeOutRowAndMax, filtered by a cutoff dateTime, an
     * order number and a type string. This signature does not fix the keys of the returned
     * name-to-Long map, so callers must read them by the names the implementation puts in.
     */
    Map<String,Long> getTimeOutRowAndMax(Date dateTime,
                                         String orderNum,
                                         String type);

    /**
     * Takes the three filters of getTimeOutRowAndMax plus maxId, offset and rows, so ids are read
     * in windows. With rows 500, offsets 0, 500 and 1000 request the first three windows of the
     * same filtered set under one maxId.
     */
    List<Long> findTimeOutExportOrderIds(Date dateTime,
                                         String orderNum,
                                         String type,
                                         Long maxId,
                                         Integer offset,
                                         Integer rows);

    /**
     * Filters by app, item title, receiver phone, consumer, order number, a begin-to-finish time
     * range and inner and outer order ids. maxId bounds the result, and selectOffset with rows
     * picks the window.
     */
    List<Long> findWaitExportOrderIds(Long appId,
                                      String itemTitle,
                                      String receiverTel,
                                      Long consumerId,
                                      String orderNum,
                                      Date beginTime,
                                      Date finishTime,
                                      Long maxId,
                                      String inOrderId,
                                      String outOrderId,
                                      Integer selectOffset,
                                      Integer rows);

    /**
     * Unlike getTimeOutRowAndMax, this also accepts maxId, offset and rows in addition to the
     * filters of findWaitExportOrderIds.
     */
    Map<String,Long> getWaitRowAndMax(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date beginTime, Date finishTime, Long maxId, String inOrderId, String outOrderId, Integer offset, Integer rows);

    /**
     * Selects by a timeout Date rather than the startTime used by getVirtualAbnormalOrdersCount,
     * pages by selectOffset and rows, and returns view objects instead of DTOs.
     */
    List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long appId, String orderNu, String supplierBizId, Long consumerId, Date timeout, Integer selectOffset, Integer rows);

    /**
     * Count pair of findVirtualAbnormalOrder with the same filters and no paging, giving the total
     * behind its pages.
     */
    Long findVirtualAbnormalOrderCount(Long appId, String orderNu, String supplierBizId, Long consumerId, Date timeout);

    /**
     * The count pair names its range end finishTime instead of endTime. Pass the same begin and
     * end values to both so the total matches the listed pages.
     */
    List<OrderFasterVO> findDevWaitOrderFast(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date beginTime, Date endTime, String inOrderId, String outOrderId, Integer selectOffset, Integer rows);

    Long findDevWaitOrderFastCount(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date beginTime, Date finishTime, String inOrderId, String outOrderId);

    /**
     * Looks up one app's pending orders by order number, with no paging or count pair.
     */
    List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long appId, String orderNu);

    /**
     * Filters flash-sale orders only by order number and type, with no appId, paged by
     * selectOffset and rows.
     */
    List<OrdersFasterDO> findSencodeKillOrder(String orderNu, String type, Integer selectOffset, Integer rows);

    Long findSencodeKillOrderCount(String orderNu, String type);

    /**
     * Pages with both maxId and offset/rows, while findTimeoutOrderCount takes no maxId, so its
     * total covers the filters alone.
     */
    List<OrdersFasterDO> findTimeoutOrder(Date dateTime, String orderNum, String type, Long maxId, Integer offset, Integer rows);

    Long findTimeoutOrderCount(Date dateTime, String orderNum, String type);

    /**
     * Adds an overtime window from overTimeBeginTime to overTimeFinishTime on top of the cutoff
     * dateTime. Unlike findTimeoutOrderCount, the count pair here also takes maxId, so both calls
     * must share it for totals to match.
     */
    List<OrdersFasterDO> findLotteryTimeoutOrder(Date dateTime, String orderNum, String type, Long maxId, Date overTimeBeginTime, Date overTimeFinishTime, Integer offset, Integer rows);

    Long findLotteryTimeoutOrderCount(Date dateTime, String orderNum, String type, Long maxId, Date overTimeBeginTime, Date overTimeFinishTime);

    /**
     * Same argument list and paging as findLotteryTimeoutOrder, applied to the HdTool set.
     */
    List<OrdersFasterDO> findHdToolTimeoutOrder(Date dateTime, String orderNum, String type, Long maxId, Date overTimeBeginTime, Date overTimeFinishTime, Integer offset, Integer rows);

    Long findHdToolTimeoutOrderCount(Date dateTime, String orderNum, String type, Long maxId, Date overTimeBeginTime, Date overTimeFinishTime);

    /**
     * Every filter is a String, including haveRemarks and orderSource, so flag-like values are
     * passed as text. offset and rows page the result.
     */
    List<OrderFasterVO> findOrderFastShippNew(String exchangeStatus, String outOrderNo, String appName, String remarks, String haveRemarks, String orderSource, Integer offset, Integer rows);

    Long findOrderFastShippNewCount(String exchangeStatus, String outOrderNo, String appName, String remarks, String haveRemarks, String orderSource);

    /**
     * Adds maxId to the filters of findOrderFastShippNew, so the exported ids can be bounded as
     * well as windowed by offset and rows.
     */
    List<Long> findExportShippTalrevexOrders(String exchangeStatus, String outOrderNo, String appName, String remarks, String haveRemarks, String orderSource, Long maxId, Integer offset, Integer rows);

    /**
     * Takes the filters without maxId and returns a single Long, the type the maxId of the export
     * and count methods expects.
     */
    Long getShippTalrevexMax(String exchangeStatus, String outOrderNo, String appName, String remarks, String haveRemarks, String orderSource);

    /**
     * Unlike findOrderFastShippNewCount, this count also takes maxId, so its total can match an
     * export bounded by the same value.
     */
    Long getShippTalrevexCount(String exchangeStatus, String outOrderNo, String appName, String remarks, String haveRemarks, String orderSource, Long maxId);

}
