package cn.com.talrevex.order.center.biz.service.orders.consumer;

public interface OrdersStatusChangeService {
	
	int doAuditPass(Long id, Long consumerId);
	
	int doAuditReject(Long id, Long consumerId, String ext, String remark, String failTips, Integer infoType);

	int doMakeSuccess(Long id, Long consumerId, String creditId, String thirdOrderNo, String vcode) throws Exception;

	int doMakeFail(Long id, Long consumerId, String creditId, String msg, String payOrderNo, Long failType) throws Exception;

	Integer doForceConsumeSuccess(Long id, Long consumerId, String payOrderNo);

	Integer doMakeConsumeSuccess(Long id, Long consumerId);

	Integer doMakeConsumeFail(Long id, Long consumerId, Integer consumeFailType, String creditId, String creditMsg, String payOrderNo);
	
	Integer doUpdateAllowInputUsed(Long id, Long consumerId, Long version, String ext, String developOrderIdAndRightsToken);
	
	Integer doUpdateAllowInputUsed4Object(Long id, Long consumerId, Long version, String ext);

	Integer updatePayOrderStatus(Long id, Long consumerId, String status);

	Integer updateTalrevexPayOrderStatus(Long id, Long consumerId, String status);

	Integer doDeleteOrdersByOrderId(Long id, Long consumerId);

	Integer doAmbConsumerPayStatusPaySuccess(Long consumerPayOrderId, Long consumerId);

	Integer doAmbConsumerPayStatusPayBack(Long consumerPayOrderId, Long consumerId);

	Integer doAmbStatusAfterSend(Long developerPayOrderId, Long consumerId);
}
