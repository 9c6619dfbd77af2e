/*
 * Declares writes that change an order's status fields: audit pass and reject, success and fail,
 * consume outcomes, pay statuses, allow-input flags, deletion and the doAmb changes. Every method
 * takes orderId and consumerId; only doMakeSuccess and doMakeFail declare throws Exception.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer;

/**
 * 流程推进/回退
 */
public interface OrdersStatusChangeDao {

	//*************通过审核/审核驳回***********************
	int doAuditPass(Long orderId, Long consumerId);

	/**
	 * Takes three error texts (error4consumer, error4developer, error4admin) and a failType code.
	 * doMakeConsumeFail takes the same four in a different order, with failType first, so check
	 * argument positions when calling either.
	 */
	int doAuditReject(Long orderId, Long consumerId, String error4consumer, String error4developer, String error4admin, Integer failType);

    /**
     * @param orderId
     * @param consumerId
     * @param payStatus
     * @param talrevexPayStatus
     * @param consumerPayStatus
     * @throws Exception
     */
    int doMakeSuccess(Long orderId, Long consumerId, String payStatus, String talrevexPayStatus, String consumerPayStatus) throws Exception;

    /**
     * Takes the same three status strings as doMakeSuccess, plus consumerPaybackPrice.
     */
    int doMakeFail(Long orderId, Long consumerId, String payStatus, String talrevexPayStatus, String consumerPayStatus, Long consumerPaybackPrice) throws Exception;

    Integer doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin);

    Integer doMakeConsumeSuccess(Long orderId, Long consumerId);

    Integer doMakeConsumeFail(Long orderId, Long consumerId, Integer failType, String error4consumer, String error4developer,
                              String error4admin);

    Integer doUpdateAllowInputUsed(Long orderId, Long consumerId, Long supplierOrderId, String bizParams, String brief);

    Integer doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, Long supplierOrderId, String bizParams);

    Integer updatePayOrderStatus(Long orderId, Long consumerId, String payStatus);

    Integer updateTalrevexPayOrderStatus(Long orderId, Long consumerId, String talrevexPayStatus);

    /**
     * 删除订单
     *
     * @param orderId    订单ID
     * @param consumerId 会员id
     * @return 影响记录数
     */
    Integer doDeleteOrdersByOrderId(Long orderId, Long consumerId);


    Integer doAmbConsumerPayStatusPaySuccess(Long orderId, Long consumerId);


    Integer doAmbConsumerPayStatusPayBack(Long orderId, Long consumerId);

    Integer doAmbStatusAfterSend(Long orderId, Long consumerId);
}
