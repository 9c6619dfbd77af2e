/*
 * Declares remote queries over mirrored master order data for an app: order listings filtered by
 * creation or finish time, activity-order pages, item statistics per app, and lookups by developer
 * business id. Many queries come in two forms, one taking a DTO or map of filters and one spelling
 * the filters out as arguments. Most paged list queries have a count method that takes the same
 * filters without paging.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders.mirror;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.ItemAppStatDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteMasterOrdersMirrorBussinessService {
	   /**
     * 查询 app 在某个时间段内的订单数量( >= start, < end)
     * @param appId
     * @param startTime
     * @param endTime
     * @return
     */
	
	public Integer doCountTodayOrderByAppId(Long appId, Date startTime,Date endTime);

	/**
	 * This is the DTO form of findOrdersByInfo, and doCountOrderByInfo takes the same
	 * OrdersPageInfoDto to give the total.
	 */
	public List<OrdersDto> doSelectOrdersByInfo(OrdersPageInfoDto pageInfo);

	public Long doCountOrderByInfo(OrdersPageInfoDto pageInfo);

	public List<ActivityOrdersDto> doSelectActivityOrdersPage(Map<String, Object> paramMap);
	
	public Long doActivityOrdersPageCount(Map<String, Object> paramMap);

	/**
	 * The offset is a Long and the limit an Integer, matching the start and rows of
	 * findActivityItemApp, and no count method goes with this query.
	 */
	public List<ItemAppStatDto> doSelectActivityItemApp(Long appId, Long offset, Integer limit);
	
	public OrdersDto doSelectOrderByDeveloperBiz(Long appId,String developerBizId);
	
	public Integer doCountAppItemNum(Long consumerId, Long itemId, Date from);
	
	/**
	 * Takes a list of activity ids and a type string, and no count method goes with it.
	 */
	public List<OrdersDto> doFindAppOrderRuning(Long appId, List<Long> activityIds, String type);
	
	public List<OrdersDto> findOrdersByGmtCreate(OrdersPageInfoDto pageInfo);

	public Long countOrdersByGmtCreate(OrdersPageInfoDto pageInfo);
	
	public Long countOrdersByFinishTime(OrdersPageInfoDto pageInfo);

	public List<OrdersDto> findOrdersByFinishTime(OrdersPageInfoDto pageInfo);

	/**
	 * Takes the same app and time window as doCountTodayOrderByAppId and also returns an Integer.
	 */
	public Integer findOrderCountByAppIdAndDate(Long appId, Date startTime, Date endTime);

	/**
	 * Overload of the DTO-based findOrdersByGmtCreate with the filters as separate arguments,
	 * where start and rows page the result, and countOrdersByGmtCreate takes the same filters
	 * without them.
	 */
	public List<OrdersDto> findOrdersByGmtCreate(
			Long appId, Date startTime, Date endTime, String status, String channel, Long activityType, 
			String account,String phone, String realName,
			Integer start, Integer rows);

	public Long countOrdersByGmtCreate(Long appId, Date startTime, Date endTime,
			String status, String channel, Long activityType, String account,
			String phone, String realName);

	public Long countOrdersByFinishTime(Long appId, Date startTime, Date endTime,
			String status, String channel, Long activityType, String account,
			String phone, String realName);

	/**
	 * Same filters as the gmtCreate overload but matched on finish time, and
	 * countOrdersByFinishTime takes the same arguments minus start and rows.
	 */
	public List<OrdersDto> findOrdersByFinishTime(Long appId, Date startTime, Date endTime,
			String status, String channel, Long activityType, String account,
			String phone, String realName, Integer start, Integer rows);

	/**
	 * Argument form of doSelectOrdersByInfo, filtering by channel, order number, buy type,
	 * activity type and name within a time window.
	 */
	public List<OrdersDto> findOrdersByInfo(Long appId, String channel,
			Date startTime, Date endTime, String orderNum, String buyType,
			Long activityType, String name, Integer start, Integer rows);

	public Long countOrderByInfo(Long appId, String channel, Date startTime,
			Date endTime, String orderNum, String buyType, Long activityType,
			String name);

	public List<ActivityOrdersDto> findActivityOrdersPage(Long appId, Long itemId,
			Integer type, Integer start, Integer rows);

	public Long findActivityOrdersPageCount(Long appId, Long itemId, Integer type);

	public List<ItemAppStatDto> findActivityItemApp(Long appId,
			Long start, Integer rows);

	public OrdersDto findByAppAndDeveloperBizId(Long appId, String developerBizId);

	public Integer countAppItemNum(Long consumerId, Long itemId, Date from);

	/**
	 * Accepts the ids twice, once as a List and once as a String, along with pId.
	 */
	public List<OrdersDto> findAllByIdsAndIdsStr(Long pId, List<Long> ids, String idString);

}
