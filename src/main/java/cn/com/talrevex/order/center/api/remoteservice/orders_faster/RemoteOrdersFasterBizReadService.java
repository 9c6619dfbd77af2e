/*
 * Declares the queries over the OrdersFaster abnormal-order data: supplier dashboard counts, paged
 * lookups of virtual-goods, seckill, lottery, timeout and tool orders, and ID lists for export.
 * Most queries come in two forms. One takes a parameter Map or query DTO and returns API DTOs. The
 * other is an overload that takes explicit filter arguments and returns domain VO or DO types.
 * List queries take offset and max for paging, and each has a Count method built on nearly the
 * same filters, so a caller can get the total first and then request pages. Export paths pair an
 * ID-list method with a method that returns the row count and the largest ID.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders_faster;

import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.service.domain.dataobject.OrdersFasterDO;
import cn.com.talrevex.service.domain.vo.DevAbnormalOrderVO;
import cn.com.talrevex.service.domain.vo.OrderFasterVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 查询OrdersFaster表
 *
 */
public interface RemoteOrdersFasterBizReadService {

    /**
     * 得到该供应商的待出货的订单信息总数(已经发送给供应商的)
     *
     * @param userId
     * @param startTime
     * @param endTime
     * @return
     */
    Integer getProcessingOrdersCount(Long userId, Date startTime, Date endTime);

    /**
     * 得到该供应商的待审核订单数
     *
     * @param userId
     * @return
     */
    Integer getAuditOrdersCount(Long userId);

    /**
     * 得到虚拟物品异常订单数
     *
     * @param userId
     * @param startTime
     * @return
     */
    Integer getVirtualAbnormalOrdersCount(Long userId, Date startTime);

    /**
     * 得到待处理表中的订单数
     *
     * @return
     */
    Long getWaitOrdersCount(Long userId);

    /**
     * 查询超时掉单订单信息行数和最大ID
     *
     * @param params
     * @return
     */
    Map<String, Long> getTimeOutRowAndMax(Map<String, Object> params);

    /**
     * @param params
     * @return
     */
    List<Long> findTimeOutExportOrderIds(Map<String, Object> params);

    /**
     * 查询待处理导出订单ID
     *
     * @param params
     * @return
     */
    List<Long> findWaitExportOrderIds(Map<String, Object> params);

    /**
     * 查询待处理订单信息行数和最大ID
     *
     * @param params
     * @return
     */
    Map<String, Long> getWaitRowAndMax(Map<String, Object> params);

    /**
     * 查询虚拟商品异常订单
     *
     * @param params
     * @return
     */
    List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> params);

    /**
     * 查询虚拟商品异常订单的数量
     *
     * @param params
     * @return
     */
    Long findVirtualAbnormalOrderCount(Map<String, Object> params);

    /**
     * 查询虚拟商品老接口的异常订单
     *
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> params);

    /**
     * 查询虚拟商品老接口的异常订单的数量
     *
     * @param params
     * @return
     */
    Long findDevWaitOrderFastCount(Map<String, Object> params);

    /**
     * 查询秒杀虚拟商品的异常订单
     *
     * @param params
     * @return
     */
    List<OrdersFasterDto> findSencodeKillOrder(Map<String, Object> params);

    /**
     * 查询秒杀虚拟商品的异常订单的数量
     *
     * @param params
     * @return
     */
    Long findSencodeKillOrderCount(Map<String, Object> params);

    /**
     * 抽奖订单超时未处理查询
     *
     * @param queryDto
     * @return
     */
    List<OrdersFasterDto> findTimeoutOrder(AabnormalOrderQueryDto queryDto);

    /**
     * 抽奖订单超时未处理总数量
     *
     * @param queryDto
     * @return
     */
    Long findTimeoutOrderCount(AabnormalOrderQueryDto queryDto);

    /**
     * 查询抽奖的异常订单
     *
     * @param queryDto
     * @return
     */
    List<OrdersFasterDto> findLotteryTimeoutOrder(AabnormalOrderQueryDto queryDto);

    /**
     * 查询抽奖的异常订单的数量
     *
     * @param queryDto
     * @return
     */
    Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto queryDto);

    /**
     * 工具掉单待处理查询
     *
     * @param queryDto
     * @return
     */
    List<OrdersFasterDto> findHdToolTimeoutOrder(AabnormalOrderQueryDto queryDto);

    /**
     * 工具掉单待处理查询的数量
     *
     * @param queryDto
     * @return
     */
    Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto queryDto);

    /**
     * 查询异常订单
     *
     * @param pageInfoDto
     * @return
     */
    List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto pageInfoDto);

    /**
     * 查询异常订单的数量
     *
     * @param pageInfoDto
     * @return
     */
    Long findOrderFastShippNewCount(OrdersPageInfoDto pageInfoDto);

    /**
     * 查询异常订单
     *
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findAuditOrderFast(Map<String, Object> params);

    /**
     * 查询异常订单的数量
     *
     * @param params
     * @return
     */
    Long findAuditOrderFastCount(Map<String, Object> params);

    /**
     * 查询导出异常订单
     *
     * @param pageInfoDto
     * @return
     */
    List<Long> findExportShippTalrevexOrders(OrdersPageInfoDto pageInfoDto);

    /**
     * 查询导出异常订单的最大ID
     *
     * @param pageInfoDto
     * @return
     */
    Long getShippTalrevexMax(OrdersPageInfoDto pageInfoDto);

    /**
     * 查询导出异常订单的数量
     *
     * @param pageInfoDto
     * @return
     */
    Long getShippTalrevexCount(OrdersPageInfoDto pageInfoDto);

    /**
     * 根据订单号查询虚拟异常订单
     *
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map<String, Object> params);

    /**
     * 根据订单号查询秒杀空订单
     *
     * @param orderNums
     * @return
     */
    List<OrdersFasterDto> findSencondKillOrderByOrderNum(List<String> orderNums);

	/**
	 * Explicit-argument form of getTimeOutRowAndMax(Map); it filters by a Date, devId and
	 * real_interface, and returns a String-keyed map of Long values rather than a single number.
	 */
	Map<String, Long> getTimeOutRowAndMax(Date date, String devId, String real_interface);

	/**
	 * Takes the same three filters as getTimeOutRowAndMax plus userId, with offset and max
	 * choosing one page of order IDs.
	 */
	List<Long> findTimeOutExportOrderIds(Date date, String devId, String real_interface, Long userId, Integer offset, Integer max);

	/**
	 * Explicit form of findWaitExportOrderIds(Map); getWaitRowAndMax takes these same twelve
	 * arguments in the same order, so both calls can be built from one set of filter values.
	 */
	List<Long> findWaitExportOrderIds(Long userId, String devId, String type, Long orderId, String transferStatus, Date beginDate,
										  Date endDate, Long appId, String effectBillNum, String consumerPhone, Integer offset, Integer max);

	/**
	 * Returns a Long-valued map instead of IDs; unlike the timeout variant, it also takes offset
	 * and max.
	 */
	Map<String, Long> getWaitRowAndMax(Long userId, String devId, String type, Long orderId,
									   String transferStatus, Date beginDate, Date endDate, Long appId, String effectBillNum,
									   String consumerPhone, Integer offset, Integer max);

	/**
	 * Returns DevAbnormalOrderVO instead of the DevAbnormalOrderDto of the Map form; beginDate is
	 * the only date filter, with no end date.
	 */
	List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long userId, String devId, String type, Long orderId, Date beginDate, Integer offset,
    														  Integer max);

	/**
	 * Takes the list query's five filters without offset and max, giving the total used when
	 * paging findVirtualAbnormalOrder.
	 */
	Long findVirtualAbnormalOrderCount(Long userId, String devId, String type, Long orderId, Date beginDate);

	/**
	 * Returns OrderFasterVO; filters cover transfer status, a begin and end date range, the effect
	 * bill number and the consumer phone.
	 */
	List<OrderFasterVO> findDevWaitOrderFast(Long userId, String devId, String type, Long orderId, String transferStatus,
            Date beginDate, Date endDate, String effectBillNum, String consumerPhone, Integer offset, Integer max);

	/**
	 * Takes the same nine filters as findDevWaitOrderFast, without paging.
	 */
	Long findDevWaitOrderFastCount(Long userId, String devId, String type, Long orderId, String transferStatus,
            Date beginDate, Date endDate, String effectBillNum, String consumerPhone);

	/**
	 * Looks up rows by userId and one effectBillNum, with no paging.
	 */
	List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long userId, String effectBillNum);

	/**
	 * Returns raw OrdersFasterDO rows filtered only by devId and type, one page at a time.
	 */
	List<OrdersFasterDO> findSencodeKillOrder(String devId, String type, Integer offset, Integer max);

	/**
	 * Count form of findSencodeKillOrder on the same devId and type.
	 */
	Long findSencodeKillOrderCount(String devId, String type);

	/**
	 * Returns OrdersFasterDO rows for a Date, devId, type and orderId, paged by offset and max.
	 */
	List<OrdersFasterDO> findTimeoutOrder(Date date, String devId, String type, Long orderId, Integer offset, Integer max);

	/**
	 * Count form filtered by date, devId and type only.
	 */
	Long findTimeoutOrderCount(Date date, String devId, String type);

	/**
	 * Takes two kinds of date filter: a single date, plus a beginDate to endDate range.
	 */
	List<OrdersFasterDO> findLotteryTimeoutOrder(Date date, String devId, String type, Long orderId, Date beginDate,
            Date endDate, Integer offset, Integer max);

	/**
	 * Takes the same six filters as findLotteryTimeoutOrder, without paging.
	 */
	Long findLotteryTimeoutOrderCount(Date date, String devId, String type, Long orderId, Date beginDate, Date endDate);

	/**
	 * Has the same parameter shape as findLotteryTimeoutOrder, so callers can build both queries
	 * the same way.
	 */
	List<OrdersFasterDO> findHdToolTimeoutOrder(Date date, String devId, String type, Long orderId, Date beginDate,
            Date endDate, Integer offset, Integer max);

	/**
	 * Count form taking the same six filters as findHdToolTimeoutOrder.
	 */
	Long findHdToolTimeoutOrderCount(Date date, String devId, String type, Long orderId, Date beginDate, Date endDate);

	/**
	 * Returns OrderFasterVO filtered by order status, effect bill number, faster type and faster
	 * status, paged by offset and max.
	 */
	List<OrderFasterVO> findOrderFastShippNew(String devId, String type, String orderStatus, String effectBillNum,
            String fasterType, String fasterStatus, Integer offset, Integer max);

	/**
	 * Count form taking devId, type, orderStatus, effectBillNum, phone and fasterStatus, without
	 * paging.
	 */
	Long findOrderFastShippNewCount(String devId, String type, String orderStatus, String effectBillNum,
									String phone, String fasterStatus);

	/**
	 * Export ID list filtered by developer and consumer fields plus orderId, paged by offset and
	 * max.
	 */
	List<Long> findExportShippTalrevexOrders(String devId, String virtual, String transferStatus, String phone,
										String devName, String consumerPhone, Long orderId, Integer offset, Integer max);

	/**
	 * Takes the export filters without orderId or paging, and returns one Long rather than the map
	 * that the timeout and wait variants return.
	 */
	Long getShippTalrevexMax(String devId, String virtual, String transferStatus, String phone,
			String devName, String consumerPhone);

	/**
	 * Count form whose filters include virtualType, devType and a Long effectBillNum, alongside
	 * devId, virtual, transferStatus and devName.
	 */
	Long getShippTalrevexCount(String devId, String virtual, String transferStatus, String virtualType,
			String devName, String devType, Long effectBillNum);
}
