/*
 * Declares the stage transitions of a consumer order's flow. Each is keyed by orderId and
 * consumerId and returns an int. Names follow a fixed pattern: changeX2Y moves stage X on to stage
 * Y, changeX2Fail and changeX2FailStarted send stage X to the fail path, and markXComplete closes
 * stage X. Read together, the forward methods chain Create, then optionally DeveloperPay and
 * TalrevexPay, then ConsumeCredits, ConsumerPay, Audit, SupplierExchange, AfterSend and Success;
 * Create can also go straight to ConsumeCredits. Every method declares throws Exception, so
 * callers must handle a checked failure at any step.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;

/**
 * Only changeCreate2Fail has an overload that carries a reason; every other transition takes just
 * orderId and consumerId, so a failure text has to be written through another method such as
 * OrdersTextChangeDao.updateErrorMessageAndFailType. compatibleOldOrderStatus is the one method
 * that takes its target stage as an argument, a NodeType, instead of naming it.
 */
public interface ConsumerFlowworkStatusChangeDao {
	/** 流程推进 */
	int changeCreate2ConsumeCredits(Long orderId,Long consumerId) throws Exception;
	/** 流程推进 */
	int changeCreate2DeveloperPay(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeDeveloperPay2TalrevexPay(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeTalrevexPay2ConsumeCredits(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeConsumeCredits2ConsumerPay(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeConsumerPay2Audit(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeAudit2SupplierExchange(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeSupplierExchange2AfterSend(Long orderId,Long consumerId)throws Exception;
	/** 流程推进 */
	int changeAfterSend2Success(Long orderId,Long consumerId)throws Exception;
	
	/** 流程退回 */
	int changeCreate2Fail(Long orderId,Long consumerId)throws Exception;
	/** 流程退回 */
	int changeCreate2Fail(Long orderId,Long consumerId,String reason)throws Exception;
	/** 流程退回 */
	int changeConsumeCredits2Fail(Long orderId,Long consumerId)throws Exception;
	/** 流程退回 */
	int changeConsumerPay2Fail(Long orderId,Long consumerId)throws Exception;
	/** 流程退回 */
	int changeAfterSend2Fail(Long orderId,Long consumerId)throws Exception;
	/** 流程退回 */
	int changeTalrevexPay2Fail(Long orderId,Long consumerId)throws Exception;
	/** 流程退回 */
	int changeDeveloperPay2Fail(Long orderId,Long consumerId)throws Exception;
	
	/** 流程退回 */
	int changeAudit2Fail(Long orderId,Long consumerId)throws Exception;
	/** 流程退回 */
	int changeSupplierExchange2Fail(Long orderId,Long consumerId)throws Exception;
	
	/** 流程完成 */
	int markCreateComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markDeveloperPayComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markTalrevexPayComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markConsumeCreditsComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markConsumerPayComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markAuditComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markSupplierExchangeComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markAfterSendComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markSuccessComplete(Long orderId,Long consumerId)throws Exception;
	/** 流程完成 */
	int markFailComplete(Long orderId,Long consumerId)throws Exception;
	
	/** 补偿线上订单的状态及流程状态 */
	int compatibleOldOrderStatus(Long orderId,Long consumerId,NodeType nt)throws Exception;
	/** 流程退回到流程开始 */
	int changeCreate2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeAfterSend2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeConsumeCredits2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeConsumerPay2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeAudit2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeSupplierExchange2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeDeveloperPay2FailStarted(Long orderId,Long consumerId)throws Exception;
	/** 流程退回到流程开始 */
	int changeTalrevexPay2FailStarted(Long orderId,Long consumerId)throws Exception;	
}
