/*
 * Reads and writes single order rows under the ORDERS_MIRROR schema through TradeBaseDao. Each
 * method that takes an appId starts from TableHelper's map, so the tb_suffix entry derived from
 * that appId reaches its statement. The four methods at the end take no appId and build a fresh
 * HashMap, so this class passes them no tb_suffix. Each of their two list methods pairs with a
 * count method for walking rows in offset and limit steps.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MasterOrdersMirrorSimpleDaoImpl 
					 extends TradeBaseDao 
					 implements MasterOrdersMirrorSimpleDao{

	@Override
	public OrdersEntity find(Long appId, Long orderId) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("id",orderId);
		return (OrdersEntity) selectOne("find" , paramMap );
	}

	/**
	 * Takes orderNum before appId, the reverse of the argument order in the other methods here.
	 */
	@Override
	public OrdersEntity findByOrderNum(String orderNum, Long appId) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("orderNum",orderNum);
		return (OrdersEntity) selectOne("findByOrderNum" , paramMap );
	}

	@Override
	public List<OrdersEntity> findAllByIds(Long appId, List<Long> ids) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("ids",ids);
		return selectList("findAllByIds" , paramMap );
	}

	@Override
	public List<OrdersEntity> findAllByOrderNums(Long appId, List<String> orderNums) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("orderNums",orderNums);
		return selectList("findAllByOrderNums" , paramMap );
	}

	/**
	 * Wraps the entity under the mirror key next to tb_suffix and returns the int that update
	 * reports. insert4sync below builds the same map.
	 */
	@Override
	public int update4sync(Long appId, OrdersEntity om) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("mirror",om);
		return update("update4sync" , paramMap );
	}

	@Override
	public void insert4sync(Long appId, OrdersEntity om) {
		Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
		paramMap.put("mirror",om);
		insert("insert4sync" , paramMap );
	}

	/**
	 * Runs the findExceptionOrders statement with offset and limit, and findOffsetLimtCount
	 * supplies the matching total.
	 */
	public List<OrdersEntity> findOffsetLimt(Long offset, Long limit) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("offset", offset);
		paramMap.put("limit", limit);
		return selectList("findExceptionOrders", paramMap);
	}

	/**
	 * Passes an empty map, so no filter is sent from this side, and the result is returned
	 * unconverted.
	 */
	@Override
	public Long findOffsetLimtCount() {
		Map<String, Object> paramMap = new HashMap<>();
		return selectOne("findOffsetLimtCount", paramMap);
	}
	
	/**
	 * Paged data-sync listing that uses the same offset and limit keys, paired with
	 * findDataSyncCount.
	 */
	@Override
	public List<OrdersEntity> findDataSyncLimt(Long offset, Long limit) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("offset", offset);
		paramMap.put("limit", limit);
		return selectList("findDataSyncLimt", paramMap);
	}

	@Override
	public Long findDataSyncCount() {
		Map<String, Object> paramMap = new HashMap<>();
		return selectOne("findDataSyncCount", paramMap);
	}
	
	@Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.ORDERS_MIRROR;
	}

}
