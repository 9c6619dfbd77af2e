package cn.com.talrevex.order.center.biz.service.orders.manager;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;

/**
 * 订单状态迁移操作
 */
public interface OrdersStatusChangeManager {

    /**
     * 加钱购回退
     *
     * @param id
     * @param consumerId
     * @throws Exception
     */
    boolean doAmbPayBack(Long id, Long consumerId) throws Exception;

    /**
     * 发货后调用此方法
     *
     * @param id
     * @param consumerId
     * @throws Exception
     */
    boolean doAmbStatusAfterSend(Long id, Long consumerId) throws Exception;

    /***
     * 加钱支付成功
     *
     * @param id
     * @param consumerId
     * @throws Exception
     */
    boolean doAmbPaySuccess(Long id, Long consumerId) throws Exception;

    /**
     * 审核通过
     *
     * @param id
     * @param consumerId
     * @throws Exception
     */
    @Deprecated
    boolean doAuditPass(Long id, Long consumerId) throws Exception;

    /**
     * 审核通过
     * @param ordersDto
     * @throws Exception
     */
    boolean doAuditPass(OrdersDto ordersDto) throws Exception;

    /**
     * 审核拒绝
     * @param id
     * @param consumerId
     * @throws Exception
     */
    boolean doAuditReject(Long id, Long consumerId) throws Exception;

    /**
     * 兑换成功
     * @param id
     * @param consumerId
     * @throws Exception
     */
    boolean doMakeSuccess(Long id, Long consumerId) throws Exception;

    /**
     * 兑换失败
     * @param id
     * @param consumerId
     */
    boolean doMakeFail(Long id, Long consumerId) throws Exception;

    /**
     * 兑吧代发的抽奖订单兑换成功
     * @param id
     * @param consumerId
     */
    boolean doMakeConsumeSuccess(Long id, Long consumerId) throws Exception;

    /**
     *  兑吧代发的抽奖订单兑换失败
     * @param id
     * @param consumerId
     * @param errorCode
     * @param errorMsg
     * @param errorInfo
     * @param errorRemark
     */
    boolean doMakeConsumeFail(Long id, Long consumerId, Integer errorCode, String errorMsg, String errorInfo, String errorRemark) throws Exception;

    /**
     * 兑吧代发的抽奖订单，且抽奖订单状态为失败，处理成功
     * @param id
     * @param consumerId
     * @param remark
     */
    boolean doForceConsumeSuccess(Long id, Long consumerId, String remark) throws Exception;

    /**
     * 更新用户填写的内容
     * @param id
     * @param consumerId
     * @param supplierOrder
     * @param allowTips
     * @param remark
     * @return
     * @throws Exception
     */
    boolean doUpdateAllowInputUsed(Long id, Long consumerId, SupplierOrderDto supplierOrder, String allowTips, String remark) throws Exception;
    /**
     * 更新用户填写的内容
     * @param id
     * @param consumerId
     * @param supplierOrder
     * @param allowTips
     * @return
     * @throws Exception
     */
    boolean doUpdateAllowInputUsed4Object(Long id, Long consumerId, SupplierOrderDto supplierOrder, String allowTips) throws Exception;
}
