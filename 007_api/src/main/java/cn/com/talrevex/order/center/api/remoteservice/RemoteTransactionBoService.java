package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 事务型BO接口
 *
 */
public interface RemoteTransactionBoService {

    /**
     * 成功执行
     *
     * @param ordersId
     * @param orderId
     * @return
     */
    DubboResult<Boolean> doMakeConsumeSuccess(Long ordersId, Long orderId);

    /**
     * 失败执行
     *
     * @param ordersId
     * @param orderId
     * @param failType
     * @param errorMessage
     * @param errorCode 失败编码
     * @param remark
     * @return
     */
    DubboResult<Boolean> doMakeConsumeFail(Long ordersId, Long orderId, Integer failType, String errorMessage, String errorCode, String remark);


    /**
     * Takes the same ordersId and orderId pair as the other do* methods here. The Boolean inside
     * DubboResult carries the outcome.
     */
    DubboResult<Boolean> doAmbPaySuccess(Long ordersId, Long orderId);

    /**
     * 人工审核拒绝执行
     *
     * @param ordersId
     * @param orderId
     * @return
     */
    DubboResult<Boolean> doAuditReject(Long ordersId, Long orderId);

    /**
     * 成功执行
     *
     * @param ordersId
     * @param orderId
     * @return
     */
    DubboResult<Boolean> doMakeSuccess(Long ordersId, Long orderId);

    /**
     * 失败执行
     *
     * @param ordersId
     * @param orderId
     * @return
     */
    DubboResult<Boolean> doMakeFail(Long ordersId, Long orderId);

    /**
     * 拆单单个处理
     *
     * @param ordersId
     * @param orderId
     * @param supplierOrder
     * @return
     */
    DubboResult<Boolean> doUpdateAllowInputUsed(Long ordersId, Long orderId, SupplierOrderDto supplierOrder, String extra, String oldRemark);

    /**
     * 每个拆单处理完，创建失败返回消耗记录
     *
     * @param orders
     * @return
     */
    DubboResult<Void> createPayBackRecordAtMakeFail(OrdersDto orders);

    /**
     * 拆单单个处理
     *
     * @param ordersId
     * @param orderId
     * @param supplierOrder
     * @param extra
     * @return
     */
    DubboResult<Boolean> doUpdateAllowInputUsed4Object(Long ordersId, Long orderId, SupplierOrderDto supplierOrder, String extra);

    /**
     * 发送之后, 改order状态
     *
     * @param orderId
     * @param consumerId
     * @return
     */
    DubboResult<Boolean> doAmbStatusAfterSend(Long orderId, Long consumerId);

}
