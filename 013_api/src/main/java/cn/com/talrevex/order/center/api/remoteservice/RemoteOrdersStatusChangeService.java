/*
 * Remote contract for changing an order's status at outcome points: pay status, credits consumed
 * or not, consumer paid, audit passed or rejected, made success or fail, and allow-input-used.
 * Each call takes the order id and an operator id and returns an Integer.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteOrdersStatusChangeService {

    /**
     * 第三方的订单状态修改操作
     * @param orderId
     * @param operatorId
     * @param payStatus
     * @return
     */
    public DubboResult<Integer> updatePayOrderStatus(Long orderId, Long operatorId, String payStatus);

    public DubboResult<Integer> doMakeConsumeSuccess(Long orderId, Long operatorId);

    /**
     * The argument order differs between fail variants: here failType comes before the error code,
     * message and remark, while doAuditReject puts it last.
     */
    public DubboResult<Integer> doMakeConsumeFail(Long orderId, Long operatorId, Integer failType, String errorCode, String errorMessage, String remark);

    public DubboResult<Integer> doAmbConsumerPayStatusPaySuccess(Long orderId, Long operatorId);

    public DubboResult<Integer> doAuditPass(Long orderId, Long operatorId);

    public DubboResult<Integer> doAuditReject(Long orderId,Long operatorId, String errorCode, String errorMessage, String remark, Integer failType);

    public DubboResult<Integer> doMakeSuccess(Long orderId,Long operatorId, String errorCode, String errorMessage, String remark);

    /**
     * Also takes a supplierOrderId, and unlike the other fail variants it has no failType.
     */
    public DubboResult<Integer> doMakeFail(Long orderId,Long operatorId, String errorCode, String errorMessage, String remark, Long supplierOrderId);

    public DubboResult<Integer> updateTalrevexPayOrderStatus(Long orderId, Long operatorId, String talrevexPayOrderStatus);

    /**
     * status here is a Long, while the pay status updates take Strings.
     */
    public DubboResult<Integer> doUpdateAllowInputUsed(Long orderId, Long operatorId, Long status, String remark, String errorCode);
}
