/*
 * Declares status updates on a single order, keyed by an order id or a pay order id together with
 * a consumer id. Results are int or Integer. Only doMakeSuccess and doMakeFail declare throws
 * Exception.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer;

public interface OrdersStatusChangeService {
	
	int doAuditPass(Long id, Long consumerId);
	
	/**
	 * Carries separate error texts for consumer, developer and admin plus an Integer infoType, as
	 * doMakeConsumeFail does with its consumeFailType.
	 */
	int doAuditReject(Long id, Long consumerId, String error4consumer, String error4developer, String error4admin, Integer infoType);

	int doMakeSuccess(Long id, Long consumerId, String payStatus, String talrevexPayStatus, String consumerPayStatus) throws Exception;

	int doMakeFail(Long id, Long consumerId, String payStatus, String talrevexPayStatus, String payOrderNo, Long consumerPaybackPrice) throws Exception;

	Integer doForceConsumeSuccess(Long id, Long consumerId, String error4admin);

	Integer doMakeConsumeSuccess(Long id, Long consumerId);

	Integer doMakeConsumeFail(Long id, Long consumerId, Integer consumeFailType, String error4consumer, String error4developer, String error4admin);
	
	Integer doUpdateAllowInputUsed(Long id, Long consumerId, Long supplierOrderId, String bizParams, String brief);
	
	Integer doUpdateAllowInputUsed4Object(Long id, Long consumerId, Long supplierOrderId, String bizParams);

	Integer updatePayOrderStatus(Long id, Long consumerId, String status);

	Integer updateTalrevexPayOrderStatus(Long id, Long consumerId, String status);

	Integer doDeleteOrdersByOrderId(Long id, Long consumerId);

	/**
	 * This method and the next take a consumer pay order id in place of the order id;
	 * doAmbStatusAfterSend takes a developer pay order id.
	 */
	Integer doAmbConsumerPayStatusPaySuccess(Long consumerPayOrderId, Long consumerId);

	Integer doAmbConsumerPayStatusPayBack(Long consumerPayOrderId, Long consumerId);

	Integer doAmbStatusAfterSend(Long developerPayOrderId, Long consumerId);
}
