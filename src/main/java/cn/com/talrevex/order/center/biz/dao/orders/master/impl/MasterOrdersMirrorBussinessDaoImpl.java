/*
 * Reads order rows for one app, and every method here runs its statement through TradeBaseDao's
 * selectOne or selectList under the ORDERS_MIRROR schema. Each public method builds a parameter
 * object, adds the tb_suffix entry that TableHelper derives from the appId, and passes the object
 * to a named statement. Methods taking an OrdersPageInfoDto or a Map write tb_suffix into that
 * caller's object. The overloads taking separate arguments start from TableHelper's map and call
 * statements whose ids end in 2. List methods pair with count methods that take the same filters,
 * so callers can page with offset and max and also get the total.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master.impl;

import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorBussinessDao;
import cn.com.talrevex.order.center.biz.entity.orders.ActivityOrdersEntity;
import cn.com.talrevex.order.center.biz.entity.orders.ItemAppStatEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MasterOrdersMirrorBussinessDaoImpl 
					 extends TradeBaseDao 
					 implements MasterOrdersMirrorBussinessDao{

	/**
	 * TableHelper's map itself becomes the parameter map, with appId and the date bounds added.
	 * The statement's result is returned with no conversion, so it has to come back as an Integer.
	 */
	public Integer findOrderCountByAppIdAndDate(Long appId,Date start,Date end) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("startDate", start);
		paramMap.put("endDate", end);
		return selectOne("findOrderCountByAppIdAndDate", paramMap);
	}

	/**
	 * Accepts only a condition whose orderTimeType equals create, ignoring case. A null value or
	 * any other value, for example finish, throws before any query runs. The DTO count method
	 * below makes no such check.
	 */
	@Override
	public List<OrdersEntity> findOrdersByGmtCreate(OrdersPageInfoDto condition) {
		if (!"create".equalsIgnoreCase(condition.getOrderTimeType())) {
			throw new RuntimeException("参数错误");
		}
		// Stores the suffix derived from the DTO's appid into the caller's DTO, replacing any
		// earlier value. If TableHelper's map has no tb_suffix entry, the toString call throws
		// NullPointerException.
		condition.setTb_suffix(TableHelper.getTbSuffixParamsMap(condition.getAppid()).get("tb_suffix").toString());
		return selectList("findOrdersByGmtCreate", condition);
	}

	@Override
	public Long countOrdersByGmtCreate(OrdersPageInfoDto condition) {
		condition.setTb_suffix(TableHelper.getTbSuffixParamsMap(condition.getAppid()).get("tb_suffix").toString());
		// The count is taken as Object and converted through its text form, so any numeric result
		// type works. For example, an Integer 42 becomes "42" and then 42L. A null result throws
		// NullPointerException.
		Object obj = selectOne("countOrdersByGmtCreate", condition);
		return Long.valueOf(obj.toString());
	}

	/**
	 * Same text conversion as the creation-time count, applied to the finish-time statement, again
	 * without checking orderTimeType.
	 */
	@Override
	public Long countOrdersByFinishTime(OrdersPageInfoDto condition) {
		condition.setTb_suffix(TableHelper.getTbSuffixParamsMap(condition.getAppid()).get("tb_suffix").toString());
		Object obj = selectOne("countOrdersByFinishTime", condition);
		return Long.valueOf(obj.toString());
	}

	/**
	 * Finish-time counterpart of findOrdersByGmtCreate. orderTimeType must equal finish, ignoring
	 * case, or a RuntimeException is thrown before the suffix is written.
	 */
	@Override
	public List<OrdersEntity> findOrdersByFinishTime(OrdersPageInfoDto condition) {
		if (!"finish".equalsIgnoreCase(condition.getOrderTimeType())) {
			throw new RuntimeException("参数错误");
		}
		condition.setTb_suffix(TableHelper.getTbSuffixParamsMap(condition.getAppid()).get("tb_suffix").toString());
		return selectList("findOrdersByFinishTime", condition);
	}

	/**
	 * Unlike the two time-specific list methods, this passes whatever orderTimeType the DTO
	 * carries straight to the statement without validating it.
	 */
	@Override
	public List<OrdersEntity> findOrdersByInfo(OrdersPageInfoDto condition) {
		condition.setTb_suffix(TableHelper.getTbSuffixParamsMap(condition.getAppid()).get("tb_suffix").toString());
		return selectList("findOrdersByInfo", condition);
	}

	@Override
	public Long countOrderByInfo(OrdersPageInfoDto condition) {
		condition.setTb_suffix(TableHelper.getTbSuffixParamsMap(condition.getAppid()).get("tb_suffix").toString());
		Object obj = selectOne("countOrderByInfo", condition);
		return Long.valueOf(obj.toString());
	}

	@Override
	public List<ActivityOrdersEntity> findActivityOrdersPage(Map<String, Object> queryMap) {
		// appId is read through toString, so a Long, an Integer or a numeric String under that key
		// all work. A missing key throws NullPointerException, and non-numeric text throws
		// NumberFormatException.
		Long appId = Long.valueOf(queryMap.get("appId").toString());
		// The suffix is written back into the caller's map, so the map comes out of this call
		// changed.
		queryMap.put("tb_suffix", TableHelper.getTbSuffixParamsMap(appId).get("tb_suffix"));
		return selectList("findActivityOrdersPage", queryMap);
	}

	/**
	 * Parses appId and changes the map the same way as findActivityOrdersPage, and converts the
	 * count through its text form like the other DTO counts.
	 */
	@Override
	public Long findActivityOrdersPageCount(Map<String, Object> queryMap) {
		Long appId = Long.valueOf(queryMap.get("appId").toString());
		queryMap.put("tb_suffix", TableHelper.getTbSuffixParamsMap(appId).get("tb_suffix"));
		Object obj = selectOne("findActivityOrdersPageCount", queryMap);
		return Long.valueOf(obj.toString());
	}

	/**
	 * Adds only the relation id and type to TableHelper's map. The activity page overloads below
	 * send their activity arguments under these same two keys.
	 */
	public List<ItemAppStatEntity> findActivityItemApp(Long appId,Long relationId,Integer relationType) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("relationId", relationId);
		paramMap.put("relationType", relationType);
		return selectList("findActivityItemApp", paramMap);
	}

	/**
	 * Casts the single result for the appId and developer business id pair to OrdersEntity.
	 */
	@Override
	public OrdersEntity findByAppAndDeveloperBizId(Long appId, String developerBizId) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("developerBizId", developerBizId);
		return (OrdersEntity) selectOne("findByAppAndDeveloperBizId", paramMap);
	}

	@Override
	public Integer countAppItemNum(Long appId, Long appItemId, Date startTime) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("appItemId",appItemId);
		paramMap.put("startTime",startTime);
		// The countAppItemNum2 result is converted through its text form into an Integer, so a
		// Long 7 becomes 7. A count beyond the int range would throw NumberFormatException.
		Object obj = selectOne("countAppItemNum2", paramMap);
		return Integer.valueOf(obj.toString());
	}

	/**
	 * Sends both the id list and the idsStr string unchanged, and nothing here checks that the two
	 * agree.
	 */
	@Override
	public List<OrdersEntity> findAllByIdsAndIdsStr(Long appId, List<Long> ids, String idsStr) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("ids", ids);
		paramMap.put("idsStr", idsStr);
		return selectList("findAllByIdsAndIdsStr2", paramMap);
	}

	/**
	 * Calls findOrdersByGmtCreate2 with each filter stored under its own parameter name. Unlike
	 * the DTO version, it makes no time-type check. Its count partner takes the same nine filters
	 * without offset and max.
	 */
	@Override
	public List<OrdersEntity> findOrdersByGmtCreate(
			Long appId, Date startDate, Date endDate, String itemType, String bizParams, Long consumerId,
			String orderId, String namelike, String exchangeStatus, 
			Integer offset, Integer max) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("startDate", startDate);
		paramMap.put("endDate", endDate);
		paramMap.put("itemType", itemType);
		paramMap.put("bizParams", bizParams);
		paramMap.put("consumerId", consumerId);
		paramMap.put("orderId", orderId);
		paramMap.put("namelike", namelike);
		paramMap.put("exchangeStatus", exchangeStatus);
		paramMap.put("offset", offset);
		paramMap.put("max", max);
		return selectList("findOrdersByGmtCreate2", paramMap);
	}

	/**
	 * Returns the statement's result without the text conversion the DTO counts use, so
	 * countOrdersByGmtCreate2 must yield a Long.
	 */
	@Override
	public Long countOrdersByGmtCreate(Long appId, Date startDate, Date endDate, String itemType, String bizParams,
			Long consumerId, String orderId, String namelike, String exchangeStatus) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("startDate", startDate);
		paramMap.put("endDate", endDate);
		paramMap.put("itemType", itemType);
		paramMap.put("bizParams", bizParams);
		paramMap.put("consumerId", consumerId);
		paramMap.put("orderId", orderId);
		paramMap.put("namelike", namelike);
		paramMap.put("exchangeStatus", exchangeStatus);
		return selectOne("countOrdersByGmtCreate2", paramMap);
	}

	/**
	 * Same filter keys as the creation-time count. The result is again returned unconverted, so
	 * the statement must yield a Long.
	 */
	@Override
	public Long countOrdersByFinishTime(Long appId, Date startDate, Date endDate, String itemType, String bizParams,
			Long consumerId, String orderId, String namelike, String exchangeStatus) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("startDate", startDate);
		paramMap.put("endDate", endDate);
		paramMap.put("itemType", itemType);
		paramMap.put("bizParams", bizParams);
		paramMap.put("consumerId", consumerId);
		paramMap.put("orderId", orderId);
		paramMap.put("namelike", namelike);
		paramMap.put("exchangeStatus", exchangeStatus);
		return selectOne("countOrdersByFinishTime2", paramMap);
	}

	/**
	 * Finish-time page using the same filter keys, offset and max as the creation-time overload,
	 * sent to findOrdersByFinishTime2.
	 */
	@Override
	public List<OrdersEntity> findOrdersByFinishTime(Long appId, Date startDate, Date endDate, String itemType,
			String bizParams, Long consumerId, String orderId, String namelike, String exchangeStatus, Integer offset,
			Integer max) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("startDate", startDate);
		paramMap.put("endDate", endDate);
		paramMap.put("itemType", itemType);
		paramMap.put("bizParams", bizParams);
		paramMap.put("consumerId", consumerId);
		paramMap.put("orderId", orderId);
		paramMap.put("namelike", namelike);
		paramMap.put("exchangeStatus", exchangeStatus);
		paramMap.put("offset", offset);
		paramMap.put("max", max);
		return selectList("findOrdersByFinishTime2", paramMap);
	}

	/**
	 * Stores orderTimeType for the statement to use instead of checking it, and takes no orderId
	 * or namelike filters.
	 */
	@Override
	public List<OrdersEntity> findOrdersByInfo(Long appId, String orderTimeType, Date startDate, Date endDate,
			String itemType, String bizParams, Long consumerId, String exchangeStatus, Integer offset, Integer max) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("orderTimeType", orderTimeType);
		paramMap.put("startDate", startDate);
		paramMap.put("endDate", endDate);
		paramMap.put("itemType", itemType);
		paramMap.put("bizParams", bizParams);
		paramMap.put("consumerId", consumerId);
		paramMap.put("exchangeStatus", exchangeStatus);
		paramMap.put("offset", offset);
		paramMap.put("max", max);
		return selectList("findOrdersByInfo2", paramMap);
	}

	/**
	 * The count partner of findOrdersByInfo. Its result is returned unconverted, like the other
	 * argument-based counts.
	 */
	@Override
	public Long countOrderByInfo(Long appId, String orderTimeType, Date startDate, Date endDate, String itemType,
			String bizParams, Long consumerId, String exchangeStatus) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("orderTimeType", orderTimeType);
		paramMap.put("startDate", startDate);
		paramMap.put("endDate", endDate);
		paramMap.put("itemType", itemType);
		paramMap.put("bizParams", bizParams);
		paramMap.put("consumerId", consumerId);
		paramMap.put("exchangeStatus", exchangeStatus);
		return selectOne("countOrderByInfo2", paramMap);
	}

	/**
	 * Renames activityId and activityType to the relationId and relationType keys that
	 * findActivityItemApp also sends, then adds offset and max.
	 */
	@Override
	public List<ActivityOrdersEntity> findActivityOrdersPage(Long appId, Long activityId, Integer activityType,
			Integer offset, Integer max) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("relationId", activityId);
		paramMap.put("relationType", activityType);
		paramMap.put("offset", offset);
		paramMap.put("max", max);
		return selectList("findActivityOrdersPage2", paramMap);
	}

	/**
	 * Builds the same relation keys without offset and max, and returns the statement result
	 * unconverted.
	 */
	@Override
	public Long findActivityOrdersPageCount(Long appId, Long activityId, Integer activityType) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("appId", appId);
		paramMap.put("relationId", activityId);
		paramMap.put("relationType", activityType);
		return selectOne("findActivityOrdersPageCount2", paramMap);
	}
	
	/**
	 * Reports ORDERS_MIRROR to TradeBaseDao, the same schema MasterOrdersMirrorSimpleDaoImpl
	 * returns.
	 */
	@Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.ORDERS_MIRROR;
	}

}
