/*
 * Implements each consumer order flow transition as one update statement on the orders table of
 * that consumer's shard. Each method takes the same path: getTableName(consumerId) yields a new
 * map holding tableName, orderId is added, and the map goes to update with a statement id; the int
 * from update is returned unchanged. Statement ids mostly match the method names. The exceptions
 * are changeCreate2Fail with a reason and four of the five methods naming TalrevexPay, whose ids
 * use a different word for that stage. chooseSchema binds all of them to ORDERS_CONSUMER.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerFlowworkStatusChangeDao;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrderBaseDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * consumerId is unboxed into getTableName's long parameter, so a null consumerId throws
 * NullPointerException before any statement runs. A null orderId is put into the map as is.
 */
@Repository
public class ConsumerFlowworkStatusChangeDaoImpl extends ConsumerOrderBaseDao implements ConsumerFlowworkStatusChangeDao {
	
	/**
	 * One of eight FailStarted methods, one per stage from Create to AfterSend; they differ only
	 * in their statement id.
	 */
	public int changeDeveloperPay2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeDeveloperPay2FailStarted", params);
		return ret;
	}
	
	/**
	 * The statement id differs from the method name in its pay-stage word. The id, not the method
	 * name, is what update looks up, so keep the id exactly as written when renaming the method.
	 */
	public int changeTalrevexPay2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeDuibaPay2FailStarted", params);
		return ret;
	}
	
	/**
	 * Unlike the other TalrevexPay methods, this one's statement id matches its method name.
	 */
	public int markTalrevexPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markTalrevexPayComplete", params);
		return ret;
	}
	
	/**
	 * Forward step from Create into DeveloperPay; changeCreate2ConsumeCredits is the other exit
	 * from Create.
	 */
	public int changeCreate2DeveloperPay(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeCreate2DeveloperPay", params);
		return ret;
	}
	
	/**
	 * The statement id uses the other pay-stage word, like changeTalrevexPay2FailStarted.
	 */
	public int changeDeveloperPay2TalrevexPay(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeDeveloperPay2DuibaPay", params);
		return ret;
	}
	
	/**
	 * Leaves the pay stages for ConsumeCredits; its statement id again uses the other pay-stage
	 * word.
	 */
	public int changeTalrevexPay2ConsumeCredits(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeDuibaPay2ConsumeCredits", params);
		return ret;
	}
	
	/**
	 * Closes DeveloperPay without moving the order on. Nothing here ties it to
	 * changeDeveloperPay2TalrevexPay, so callers must make both calls in the right order
	 * themselves.
	 */
	public int markDeveloperPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markDeveloperPayComplete", params);
		return ret;
	}
	
	/**
	 * Create's direct route to ConsumeCredits, which by its name bypasses both pay stages.
	 */
	public int changeCreate2ConsumeCredits(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeCreate2ConsumeCredits", params);
		return ret;
	}
	
	/**
	 * Nothing in this class reads the order's current stage before updating. A call out of
	 * sequence is therefore stopped only if the statement or the caller checks for it.
	 */
	public int changeConsumeCredits2ConsumerPay(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeConsumeCredits2ConsumerPay", params);
		return ret;
	}
	
	public int changeConsumerPay2Audit(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeConsumerPay2Audit", params);
		return ret;
	}
	
	public int changeAudit2SupplierExchange(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeAudit2SupplierExchange", params);
		return ret;
	}
	
	public int changeSupplierExchange2AfterSend(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeSupplierExchange2AfterSend", params);
		return ret;
	}
	
	/**
	 * Last forward step; markSuccessComplete then closes the Success stage it enters.
	 */
	public int changeAfterSend2Success(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeAfterSend2Success", params);
		return ret;
	}
	
	/**
	 * Passes no failure text; use the overload below to record a reason.
	 */
	public int changeCreate2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeCreate2Fail", params);
		return ret;
	}
	
	/**
	 * A reason longer than 200 chars is cut to its first 200 before it is stored under
	 * error4consumer; for example, a 250-char reason keeps chars 0 through 199. A null or blank
	 * reason skips the cut and is passed as is. The statement id, changeCreate2Fail2, differs from
	 * the one the no-reason overload uses.
	 */
	public int changeCreate2Fail(Long orderId,Long consumerId,String reason)throws Exception{
		if(StringUtils.isNotBlank(reason) && reason.length()>200){
			reason=reason.substring(0, 200);
		}
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		params.put("error4consumer",reason);
		int ret=super.update("changeCreate2Fail2", params);
		return ret;
	}
	
	/**
	 * The Fail transitions from here on carry only tableName and orderId, so no failure text goes
	 * with them.
	 */
	public int changeAfterSend2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeAfterSend2Fail", params);
		return ret;
	}
	
	public int changeConsumeCredits2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeConsumeCredits2Fail", params);
		return ret;
	}
	
	public int changeConsumerPay2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeConsumerPay2Fail", params);
		return ret;
	}
	
	public int changeAudit2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeAudit2Fail", params);
		return ret;
	}
	
	public int changeSupplierExchange2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeSupplierExchange2Fail", params);
		return ret;
	}
	
	
	/**
	 * The mark methods close a stage instead of moving to another. There are ten, one for each
	 * stage including Success and Fail.
	 */
	public int markCreateComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markCreateComplete", params);
		return ret;
	}
	
	public int markConsumeCreditsComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markConsumeCreditsComplete", params);
		return ret;
	}
	
	public int markConsumerPayComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markConsumerPayComplete", params);
		return ret;
	}
	
	public int markAuditComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markAuditComplete", params);
		return ret;
	}
	
	public int markSupplierExchangeComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markSupplierExchangeComplete", params);
		return ret;
	}
	
	
	public int markAfterSendComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markAfterSendComplete", params);
		return ret;
	}
	
	public int markSuccessComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markSuccessComplete", params);
		return ret;
	}
	
	public int markFailComplete(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("markFailComplete", params);
		return ret;
	}
	
	/**
	 * Builds flowStage as the NodeType key followed by "-started", so a key k gives "k-started". A
	 * null nt throws NullPointerException before the update. Here the caller picks the stage
	 * instead of the statement id fixing it.
	 */
	public int compatibleOldOrderStatus(Long orderId,Long consumerId,NodeType nt)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		params.put("flowStage",nt.getKey()+"-started");
		int ret=super.update("compatibleOldOrderStatus", params);
		return ret;
	}
	
	public int changeCreate2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeCreate2FailStarted", params);
		return ret;
	}
	
	public int changeAfterSend2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeAfterSend2FailStarted", params);
		return ret;
	}
	
	public int changeConsumeCredits2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeConsumeCredits2FailStarted", params);
		return ret;
	}
	
	public int changeConsumerPay2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeConsumerPay2FailStarted", params);
		return ret;
	}
	
	public int changeAudit2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeAudit2FailStarted", params);
		return ret;
	}
	
	public int changeSupplierExchange2FailStarted(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeSupplierExchange2FailStarted", params);
		return ret;
	}
	
	/**
	 * The statement id uses the other pay-stage word, like the other TalrevexPay transitions.
	 */
	public int changeTalrevexPay2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeDuibaPay2Fail", params);
		return ret;
	}
	
	public int changeDeveloperPay2Fail(Long orderId,Long consumerId)throws Exception{
		Map<String,Object> params=getTableName(consumerId);
		params.put("orderId",orderId);
		int ret=super.update("changeDeveloperPay2Fail", params);
		return ret;
	}

	/**
	 * ConsumerOrdersJumpDaoImpl returns the same constant, so its statements and these run against
	 * the same schema.
	 */
	@Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.ORDERS_CONSUMER;
	}

	
}
