package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *         事务操作
 * 
 */
public interface RemoteTransactionBoService {
    /**
     * 消耗积分成功回调事务操作
     * @param orderId
     * @param compensateOperatorId
     * @return
     */
    DubboResult<Boolean> doMakeConsumeSuccess(Long orderId, Long compensateOperatorId);

    /**
     * 消耗积分失败回调事务
     * @param orderId
     * @param compensateOperatorId
     * @param updateFailType
     * @param updateErrorCode
     * @param updateErrorMessage
     * @param compensateRemark
     * @return
     */
    DubboResult<Boolean> doMakeConsumeFail(Long orderId, Long compensateOperatorId, Integer updateFailType, String updateErrorCode,
                            String updateErrorMessage, String compensateRemark);

    /**
     * 支付成功回调事务操作, 这里特指消耗积分
     * @param orderId
     * @param compensateOperatorId
     * @return
     */
    DubboResult<Boolean> doAmbPaySuccess(Long orderId, Long compensateOperatorId);

    /**
     * 审核驳回，含退积分
     * @param orderId
     * @param compensateOperatorId
     * @return
     */
    DubboResult<Boolean> doAuditReject(Long orderId, Long compensateOperatorId);

    /**
     * 发放成功的回调事务
     * @param orderId
     * @param compensateOperatorId
     * @return
     */
    DubboResult<Boolean> doMakeSuccess(Long orderId, Long compensateOperatorId);

    /**
     * 发放失败的回调事务，含退积分
     * @param orderId
     * @param compensateOperatorId
     * @return
     */
    DubboResult<Boolean> doMakeFail(Long orderId, Long compensateOperatorId);

    DubboResult<Boolean> doUpdateAllowInputUsed(Long orderId, Long compensateOperatorId, SupplierOrderDto supplierOrderDto, String updateFailType, String updateErrorCode);

    DubboResult<Void> createPayBackRecordAtMakeFail(OrdersDto masterOrdersDto);
}
