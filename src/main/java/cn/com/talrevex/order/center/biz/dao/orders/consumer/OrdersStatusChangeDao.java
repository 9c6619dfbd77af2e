package cn.com.talrevex.order.center.biz.dao.orders.consumer;

/**
 * 流程推进/回退
 */
public interface OrdersStatusChangeDao {

	//*************通过审核/审核驳回***********************
	int doAuditPass(Long orderId, Long consumerId);

	int doAuditReject(Long orderId, Long consumerId, String operator, String remark, String operator1, Integer containS);

    /**
     * @param orderId
     * @param consumerId
     * @param operator（下发系统标识）
     * @param remark（备注）
     * @param operatorName（操作人）
     * @throws Exception
     */
    int doMakeSuccess(Long orderId, Long consumerId, String operator, String remark, String operatorName) throws Exception;

    int doMakeFail(Long orderId, Long consumerId, String operatoer, String remark, String operatorName, Long operatorTime) throws Exception;

    Integer doForceConsumeSuccess(Long orderId, Long consumerId, String remark);

    Integer doMakeConsumeSuccess(Long orderId, Long consumerId);

    Integer doMakeConsumeFail(Long orderId, Long consumerId, Integer auditStatus, String remark, String operator,
                              String operatorName);

    Integer doUpdateAllowInputUsed(Long orderId, Long consumerId, Long appId, String operator, String operatorName);

    Integer doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, Long appId, String operator);

    Integer updatePayOrderStatus(Long orderId, Long appId, String operator);

    Integer updateTalrevexPayOrderStatus(Long orderId, Long appId, String operator);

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
