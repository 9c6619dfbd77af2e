/*
 * Declares read queries over an app's orders: a count by date range, paged listings filtered by
 * creation time, finish time or a time type, activity order pages, and lookups by developer
 * business id or id lists. Each paged listing comes in two forms, one taking an OrdersPageInfoDto
 * or a Map and one taking separate filter arguments. Each also has a count sibling that takes the
 * same filters, so callers can page through results and show a total.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master;

import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.biz.entity.orders.ActivityOrdersEntity;
import cn.com.talrevex.order.center.biz.entity.orders.ItemAppStatEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface MasterOrdersMirrorBussinessDao {

	Integer findOrderCountByAppIdAndDate(Long appId,Date start,Date end);

	/**
	 * The implementation rejects a condition whose orderTimeType is not create, ignoring case, and
	 * writes the DTO's tb_suffix before querying.
	 */
	List<OrdersEntity> findOrdersByGmtCreate(OrdersPageInfoDto condition);

	Long countOrdersByGmtCreate(OrdersPageInfoDto condition);
	
	Long countOrdersByFinishTime(OrdersPageInfoDto condition);

	List<OrdersEntity> findOrdersByFinishTime(OrdersPageInfoDto condition);
	
	List<OrdersEntity> findOrdersByInfo(OrdersPageInfoDto condition);

	Long countOrderByInfo(OrdersPageInfoDto condition);
	
	/**
	 * The map must hold an appId entry whose text is a number, and the implementation adds a
	 * tb_suffix entry to this same map.
	 */
	List<ActivityOrdersEntity> findActivityOrdersPage(Map<String, Object> queryMap);
	
	Long findActivityOrdersPageCount(Map<String, Object> queryMap);

	List<ItemAppStatEntity> findActivityItemApp(Long appId,Long relationId,Integer relationType);
	
	OrdersEntity findByAppAndDeveloperBizId(Long appId, String developerBizId);
	
	Integer countAppItemNum(Long appId, Long appItemId, Date startTime);
	
	List<OrdersEntity> findAllByIdsAndIdsStr(Long appId,List<Long> ids,String idsStr);
	
	/**
	 * Separate-argument form. Offset and max are handed through for paging, and no time-type check
	 * is made, unlike the DTO form.
	 */
	List<OrdersEntity> findOrdersByGmtCreate(
			Long appId, 
			Date startDate,
			Date endDate, 
			String itemType,
			String bizParams, 
			Long consumerId, 
			String orderId, 
			String namelike,
			String exchangeStatus, 
			Integer offset, 
			Integer max);

	Long countOrdersByGmtCreate(
			Long appId, 
			Date startDate,
			Date endDate, 
			String itemType,
			String bizParams, 
			Long consumerId, 
			String orderId, 
			String namelike,
			String exchangeStatus);

	Long countOrdersByFinishTime(
			Long appId, 
			Date startDate,
			Date endDate, 
			String itemType,
			String bizParams, 
			Long consumerId, 
			String orderId, 
			String namelike,
			String exchangeStatus);

	List<OrdersEntity> findOrdersByFinishTime(
			Long appId, 
			Date startDate,
			Date endDate, 
			String itemType,
			String bizParams, 
			Long consumerId, 
			String orderId, 
			String namelike,
			String exchangeStatus, 
			Integer offset, 
			Integer max);

	List<OrdersEntity> findOrdersByInfo(
			Long appId, 
			String orderTimeType,
			Date startDate,
			Date endDate, 
			String itemType,
			String bizParams, 
			Long consumerId, 
			String exchangeStatus, 
			Integer offset, 
			Integer max);

	Long countOrderByInfo(
			Long appId, 
			String orderTimeType,
			Date startDate,
			Date endDate, 
			String itemType,
			String bizParams, 
			Long consumerId, 
			String exchangeStatus);

	/**
	 * activityId and activityType reach the statement under the relationId and relationType keys.
	 */
	List<ActivityOrdersEntity> findActivityOrdersPage(
			Long appId, 
			Long activityId, 
			Integer activityType,
			Integer offset, 
			Integer max);

	Long findActivityOrdersPageCount(
			Long appId, 
			Long activityId,
			Integer activityType);

	
}
