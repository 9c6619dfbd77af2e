/*
 * Remote contract for moving an order between flowwork nodes; every call takes an order id and a
 * flowwork lock token and returns an Integer in a DubboResult. Forward moves follow one chain:
 * create, developer pay, talrevex pay, consume credits, consumer pay, audit, supplier exchange,
 * after send, success. Each of the eight nodes before success has a move to fail, in both a direct
 * form and a Started form, and all ten nodes, including success and fail, have a mark-complete
 * call.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 订单状态变更
 */
public interface RemoteOrderFlowworkStatusChangeService {

	//状态往前流转
	DubboResult<Integer> changeCreate2DeveloperPay(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeDeveloperPay2TalrevexPay(Long orderId, Long lockTokenFlowwork);
	
	/**
	 * Forward step from talrevex pay to consume credits.
	 */
	DubboResult<Integer> changeTalrevexPay2ConsumeCredits(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeConsumeCredits2ConsumerPay(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeConsumerPay2Audit(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeAudit2SupplierExchange(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeSupplierExchange2AfterSend(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeAfterSend2Success(Long orderId, Long lockTokenFlowwork);

	//状态向终态流转
	DubboResult<Integer> changeCreate2Fail(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeConsumeCredits2Fail(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeConsumerPay2Fail(Long orderId, Long lockTokenFlowwork);

	/**
	 * Overload of changeCreate2Fail that also passes an error message; no other fail move here
	 * takes one.
	 */
	DubboResult<Integer> changeCreate2Fail(Long orderId, Long lockTokenFlowwork, String errMsg);

	DubboResult<Integer> changeAfterSend2Fail(Long orderId, Long lockTokenFlowwork);

	/**
	 * Moves from talrevex pay to the fail state.
	 */
	DubboResult<Integer> changeTalrevexPay2Fail(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeDeveloperPay2Fail(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeAudit2Fail(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeSupplierExchange2Fail(Long orderId, Long lockTokenFlowwork);


	//完成当前节点操作，marker记录
	DubboResult<Integer> markCreateComplete(Long orderId, Long lockTokenFlowwork);
	/**
	 * The mark calls take the same order id and lock token as the change calls, so a node move and
	 * its completion mark are addressed the same way.
	 */
	DubboResult<Integer> markDeveloperPayComplete(Long orderId, Long lockTokenFlowwork);
	/**
	 * Marks the talrevex pay node as complete.
	 */
	DubboResult<Integer> markTalrevexPayComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markConsumeCreditsComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markConsumerPayComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markAuditComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markSupplierExchangeComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markAfterSendComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markSuccessComplete(Long orderId, Long lockTokenFlowwork);
	DubboResult<Integer> markFailComplete(Long orderId, Long lockTokenFlowwork);


	//兼容老订单状态直接修改为终态
	DubboResult<Integer> compatibleOldOrderStatus(Long orderId, Long lockTokenFlowwork, String newStatusCode);



	//状态向终态流转, 手动开始，插入事件
	DubboResult<Integer> changeCreate2FailStarted(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeAfterSend2FailStarted(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeConsumeCredits2FailStarted(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeConsumerPay2FailStarted(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeAudit2FailStarted(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeSupplierExchange2FailStarted(Long orderId, Long lockTokenFlowwork);

	DubboResult<Integer> changeDeveloperPay2FailStarted(Long orderId, Long lockTokenFlowwork);

	/**
	 * Started fail move from talrevex pay.
	 */
	DubboResult<Integer> changeTalrevexPay2FailStarted(Long orderId, Long lockTokenFlowwork);
}
