/*
 * Implements each jump as one update statement on the consumer's sharded orders table.
 * getTableName(consumerId) gives a new map with tableName, orderId is added, and update runs the
 * named statement; its int is returned unchanged. A null consumerId fails on unboxing before any
 * update.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrderBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrdersJumpDao;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ConsumerOrdersJumpDaoImpl extends ConsumerOrderBaseDao implements ConsumerOrdersJumpDao {
	
	/**
	 * The statement id differs from the method name in its pay-stage word, as does the id in
	 * jumpDeveloperPayStarted2TalrevexPayComplete; keep both exactly as written.
	 */
	public int jumpCreateStarted2TalrevexPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("jumpCreateStarted2DuibaPayComplete", params);
		return ret;
	}
	
	public int jumpCreateStarted2DeveloperPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("jumpCreateStarted2DeveloperPayComplete", params);
		return ret;
	}
	
	public int jumpDeveloperPayStarted2TalrevexPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("jumpDeveloperPayStarted2DuibaPayComplete", params);
		return ret;
	}
	
	/**
	 * Both ConsumeCredits jumps start from ConsumeCredits-started and differ only in how far they
	 * skip: to ConsumerPay complete or to Audit complete.
	 */
	public int jumpConsumeCreditsStarted2ConsumerPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("jumpConsumeCreditsStarted2ConsumerPayComplete", params);
		return ret;
	}
	
	public int jumpConsumeCreditsStarted2AuditComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("jumpConsumeCreditsStarted2AuditComplete", params);
		return ret;
	}
	
	public int jumpSupplierExchangeStarted2AfterSendComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("jumpSupplierExchangeStarted2AfterSendComplete", params);
		return ret;
	}

	/**
	 * Uses the same ORDERS_CONSUMER schema as ConsumerFlowworkStatusChangeDaoImpl. With the same
	 * consumerId, a jump and a regular transition on one order therefore reach the same table.
	 */
	@Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.ORDERS_CONSUMER;
	}

}
