/*
 * Declares the read-side queries over faster-order records used by back-office pages: per-app
 * counts, paged lists with matching count queries, and id lists with row-and-max lookups for
 * exports. Most queries exist twice, once taking a Map or query object the caller fills and once
 * taking each filter as a separate argument. Where both forms return records, the first returns
 * Dto types and the second DO or VO types. OrdersFasterBizReadServiceImpl forwards every call to
 * one DAO, so all filtering and paging rules live in that DAO's queries.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster;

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
 * 后台请求orders_faster表记录服务
 */
public interface OrdersFasterBizReadService {

	/**
	 * Only this count takes a start and end day; the other per-app counts take the app id alone or
	 * with one cutoff date.
	 */
	public Integer getProcessingOrdersCount(Long appId, Date startDay, Date endDay);

	public Integer getAuditOrdersCount(Long appId);
	
	public Integer getVirtualAbnormalOrdersCount(Long appId, Date delayTime);

	/**
	 * Returns Long, while the three counts above return Integer.
	 */
	public Long getWaitOrdersCount(Long appId);

	/**
	 * Shares its query map type with findTimeOutExportOrderIds, so one map filled by the caller
	 * can drive both calls of the timeout export.
	 */
	Map<String,Long> getTimeOutRowAndMax(Map<String, Object> queryMap);

	List<Long> findTimeOutExportOrderIds(Map<String, Object> queryMap);

	/**
	 * Map-based pair for the waiting-order export, built like the timeout pair above.
	 */
	List<Long> findWaitExportOrderIds(Map<String, Object> queryMap);

	Map<String,Long> getWaitRowAndMax(Map<String, Object> queryMap);
	
	/**
	 * From here on each list has a count that takes the same argument type, so a page and its
	 * total can be read with one filled map or query object.
	 */
	List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> queryMap);
	
	Long findVirtualAbnormalOrderCount(Map<String, Object> queryMap);
	
	List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> paramMap);
	
	Long findDevWaitOrderFastCount(Map<String, Object> paramMap);
	
	List<OrdersFasterDto> findSencodeKillOrder(Map<String, Object> queryMap);

	Long findSencodeKillOrderCount(Map<String, Object> queryMap);
	
	/**
	 * These three timeout pairs take AabnormalOrderQueryDto rather than a raw map.
	 */
	List<OrdersFasterDto> findTimeoutOrder(AabnormalOrderQueryDto queryEntity);
	
	Long findTimeoutOrderCount(AabnormalOrderQueryDto queryEntity);
	
	List<OrdersFasterDto> findLotteryTimeoutOrder(AabnormalOrderQueryDto queryEntity);
	
	Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto queryEntity);
	
	List<OrdersFasterDto> findHdToolTimeoutOrder(AabnormalOrderQueryDto queryEntity);
	
	Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto queryEntity);
	
	List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto pageInfo);

	Long findOrderFastShippNewCount(OrdersPageInfoDto pageInfo);

	List<OrderFasterViewDto> findAuditOrderFast(Map<String, Object> paramMap);
	
	Long findAuditOrderFastCount(Map<String, Object> paramMap);

	/**
	 * The export ids, maximum and count for the shipping list all take OrdersPageInfoDto, like
	 * findOrderFastShippNew.
	 */
	List<Long> findExportShippTalrevexOrders(OrdersPageInfoDto pageInfo);

	Long getShippTalrevexMax(OrdersPageInfoDto pageInfo);

	Long getShippTalrevexCount(OrdersPageInfoDto pageInfo);

	List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map<String, Object> paramMap);
	
	/**
	 * Looks up by a list of order numbers, while findDevWaitOrderFastByOrderNum takes a map.
	 */
	List<OrdersFasterDto> findSencondKillOrderByOrderNum(List<String> orderNums);
	
	/**
	 * From here on each query repeats one above with its filters spelled out as separate
	 * arguments.
	 */
	Map<String,Long> getTimeOutRowAndMax(Date endTime, String type, String remark);

	/**
	 * Adds maxId, begin and pageSize to the three filters of getTimeOutRowAndMax; maxId is a Long,
	 * the same type as the values that method returns.
	 */
	List<Long> findTimeOutExportOrderIds(Date endTime, String type, String remark, Long maxId, Integer begin, Integer pageSize);

	List<Long> findWaitExportOrderIds(Long appId, String itemTitle, String userName, Long contactMobile,
			String orderNum, Date beginCreate, Date endCreate, Long exchangeId, String timeRemark,
			String devOrderNum, Integer begin, Integer pageSize);

	/**
	 * Takes exactly the same twelve arguments as findWaitExportOrderIds, paging ones included,
	 * while the timeout row-and-max query takes no paging arguments.
	 */
	Map<String,Long> getWaitRowAndMax(Long appId, String itemTitle, String userName, Long contactMobile,
			String orderNum, Date beginCreate, Date endCreate, Long exchangeId, String timeRemark, String devOrderNum, Integer begin, Integer pageSize);
	
	List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long appId, String orderNum, String supplierBizId, Long consumerId, Date timeout, Integer start, Integer max);
	
	/**
	 * The count takes the list's filters without start and max.
	 */
	Long findVirtualAbnormalOrderCount(Long appId, String orderNum, String supplierBizId, Long consumerId, Date timeout);
	
	/**
	 * Same filters as the wait export above except exchangeId.
	 */
	List<OrderFasterVO> findDevWaitOrderFast(Long appId, String itemTitle, String userName, Long contactMobile, String orderNum, Date beginCreate, Date endCreate, String timeRemark, String devOrderNum, Integer begin, Integer pageSize);
	
	Long findDevWaitOrderFastCount(Long appId, String itemTitle, String userName, Long contactMobile, String orderNum, Date beginCreate, Date endCreate, String timeRemark, String devOrderNum);
	
	List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long appId, String convertString);
	
	List<OrdersFasterDO> findSencodeKillOrder(String orderNum, String type, Integer begin, Integer pageSize);

	Long findSencodeKillOrderCount(String orderNum, String type);
	
	/**
	 * The count drops maxId as well as the paging arguments, whereas the lottery and HdTool counts
	 * below keep maxId.
	 */
	List<OrdersFasterDO> findTimeoutOrder(Date endTime, String type, String remark, Long maxId, Integer begin, Integer pageSize);
	
	Long findTimeoutOrderCount(Date endTime, String type, String remark);
	
	List<OrdersFasterDO> findLotteryTimeoutOrder(Date endTime, String type, String remark,Long maxId, Date beginTime, Date endCreate, Integer begin, Integer pageSize);
	
	Long findLotteryTimeoutOrderCount(Date endTime, String type, String remark,Long maxId, Date beginTime, Date endCreate);
	
	List<OrdersFasterDO> findHdToolTimeoutOrder(Date endTime, String type, String remark,Long maxId, Date beginTime, Date endCreate, Integer begin, Integer pageSize);
	
	Long findHdToolTimeoutOrderCount(Date endTime, String type, String remark,Long maxId, Date beginTime, Date endCreate);

	/**
	 * Paging here uses offset and max rather than begin and pageSize.
	 */
	List<OrderFasterVO> findOrderFastShippNew(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource, Integer offset, Integer max);

	Long findOrderFastShippNewCount(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource);

	/**
	 * The export takes maxId and paging on top of the six list filters; the maximum query below
	 * takes only the six filters and returns a Long, the type of maxId.
	 */
	List<Long> findExportShippTalrevexOrders(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource, Long maxId, Integer begin, Integer max);

	Long getShippTalrevexMax(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource);

	Long getShippTalrevexCount(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource, Long maxId);
}
