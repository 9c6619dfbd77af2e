/*
 * Moves an order between flow states: audit pass and reject, success and failure, credit
 * consumption success and failure, and a forced consume success. It also covers the add-money
 * purchase steps (payment success, the post-send status change, and pay-back after wallet
 * deduction fails) and records sensitive input and its use time from a supplier order. Each
 * transition returns a boolean and may throw, so a caller has two failure signals to handle: a
 * false result and an exception.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;

/**
 * doAuditPass has two overloads, and the id-based one is deprecated, so new callers should pass
 * the loaded OrdersDto. Most transitions take just the order id and consumer id. doMakeConsumeFail
 * also carries the settle status, error code, remark and operator. The two doUpdateAllowInputUsed
 * variants differ only in their last arguments: an operator with a message source, versus a single
 * command string.
 */
public interface OrdersStatusChangeBo{
    /**
     * 加钱购 已扣钱，钱包扣币失败处理
     * @param orderId orderId
     * @param consumerId userId
     * @return  boolean
     * @throws Exception Exception
     */
    boolean doAmbPayBack(Long orderId,Long consumerId) throws Exception;

    /**
     * 审核通过
     * @param orderId orderId
     * @param consumerId userId
     * @return  boolean true false
     * @throws Exception Exception
     */
    @Deprecated
    boolean doAuditPass(Long orderId,Long consumerId) throws Exception;
    /**
     * 审核通过
     * @param orders order
     * @return boolean
     * @throws Exception Exception
     */
    boolean doAuditPass(OrdersDto orders) throws Exception;

    /**
     * 加钱购审核通过，并告知开发者后  修改订单状态
     * @param orderId orderId
     * @param consumerId userId
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doAmbStatusAfterSend(Long orderId,Long consumerId) throws Exception;
    /**
     * 加钱购支付成功
     *
     * @param orderId orderId
     * @param consumerId userId
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doAmbPaySuccess(Long orderId,Long consumerId) throws Exception;

    /**
     * 审核拒绝
     * @param orderId orderId
     * @param consumerId userId
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doAuditReject(Long orderId, Long consumerId) throws Exception;

    /**
     * 处理订单状态为成功
     * @param orderId orderId
     * @param consumerId userId
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doMakeSuccess(Long orderId,Long consumerId) throws Exception;

    /**
     * 处理订单状态为失败
     * @param orderId orderId
     * @param consumerId userId
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doMakeFail(Long orderId,Long consumerId) throws Exception;
    
    /**
     * 处理扣积分成功
     * @param orderId orderId
     * @param consumerId userId
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doMakeConsumeSuccess(Long orderId,Long consumerId) throws Exception;

    /**
	 * 处理扣积分失败
	 * @param orderId order
	 * @param consumerId user
	 * @param settleStatus settleStatus
	 * @param settleErrorCode code
	 * @param settleErrorRemark remark
	 * @param operator operator
	 * @return boolean
	 * @throws Exception Exception
	 */
	boolean doMakeConsumeFail(Long orderId, Long consumerId, Integer settleStatus, String settleErrorCode, String settleErrorRemark, String operator) throws Exception;

    /**
     * 处理订单扣除积分成功
     * @param orderId orderId
     * @param consumerId userId
     * @param operator operator
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doForceConsumeSuccess(Long orderId,Long consumerId, String operator) throws Exception;

    /**
     * 更新敏感信息和使用时间
     * @param orderId orderId
     * @param consumerId consumerId
     * @param supplierOrder  supplierOrder
     * @param operator operator
     * @param messageFrom messageFrom
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doUpdateAllowInputUsed(Long orderId, Long consumerId, SupplierOrderDto supplierOrder, String operator, String messageFrom)  throws Exception;
    /**
     * 更新敏感信息和使用时间  对象方式
     * @param orderId orderId
     * @param consumerId consumerId
     * @param supplierOrderObject  supplierOrderObject
     * @param command command
     * @return boolean boolean
     * @throws Exception Exception
     */
    boolean doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, SupplierOrderDto supplierOrderObject, String command) throws Exception;
    
}
