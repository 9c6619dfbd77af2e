/*
 * Declares shortcuts that, by their names, take a consumer order from one stage's started state to
 * a later stage's complete state and skip the stages between. Each takes orderId and consumerId
 * and returns an int.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer;

public interface ConsumerOrdersJumpDao {
	/** 流程跳过 */
	int jumpCreateStarted2TalrevexPayComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程跳过 */
	int jumpCreateStarted2DeveloperPayComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程跳过 */
	int jumpDeveloperPayStarted2TalrevexPayComplete(Long orderId,Long consumerId)throws Exception;

	/** 流程跳过 */
	int jumpConsumeCreditsStarted2ConsumerPayComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程跳过 */
	int jumpConsumeCreditsStarted2AuditComplete(Long orderId,Long consumerId)throws Exception;
	
	/** 流程跳过 */
	int jumpSupplierExchangeStarted2AfterSendComplete(Long orderId,Long consumerId)throws Exception;
	

}
