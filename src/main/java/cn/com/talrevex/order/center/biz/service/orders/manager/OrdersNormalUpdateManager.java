package cn.com.talrevex.order.center.biz.service.orders.manager;

import java.util.Date;

/**
 * Each update takes both id and consumerId, because orders are located by consumer partition.
 */
public interface OrdersNormalUpdateManager {

    /**
     * 更新订单异常信息
     * @param id
     * @param consumerId
     */
    void doUpdateExceptionOrder(Long id, Long consumerId, Integer version, String status, String remoteId, String errorCode,
                                String errorMsg);

    /**
     * 更新订单异常信息
     * @param id
     * @param consumerId
     * @param errorCode
     * @param errorMsg
     * @param errorInfo
     */
    void updateErrorInfo(Long id, Long consumerId, String errorCode, String errorMsg, String errorInfo);

    /**
     * 更新订单上的允许用户输入信息
     * @param id
     * @param consumerId
     * @param allowInputUsed
     * @param tipsUsed
     */
    void updateAllowInputAndTips(Long id, Long consumerId, Boolean allowInputUsed, String tipsUsed);

    /**
     * 释放订单使用的优惠券
     * @param id
     * @param consumerId
     */
    void releaseCouponByOrderId(Long id, Long consumerId);

    /**
     * 更新供应商订单id
     * @param id
     * @param consumerId
     * @param supplierOrderId
     */
    void updateSupplierOrderId(Long id, Long consumerId, Long supplierOrderId);

    /**
     * 更新通知状态
     * @param id
     * @param consumerId
     * @param anInt
     */
    void updateNotify(Long id, Long consumerId, Integer anInt);

    /**
     * 更新开发者业务id
     * @param id
     * @param consumerId
     * @param developBizId
     */
    void updateDevelopBizId(Long id, Long consumerId, String developBizId);

    /**
     * 更新最后发送时间
     * @param id
     * @param consumerId
     * @param currentDate
     */
    void updateLastSendTime(Long id, Long consumerId, Date currentDate);

    /**
     * 更新用户支付回退金额
     * @param id
     * @param consumerId
     * @param appTimeOut
     */
    void updateConsumerPayBackPrice(Long id, Long consumerId, Long appTimeOut);
}
