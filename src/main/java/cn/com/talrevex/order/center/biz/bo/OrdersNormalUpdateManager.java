/*
 * Makes targeted single-field updates on an existing order, each keyed by order id plus consumer
 * id. It covers the audit outcome of an exception order, which carries the settle status, error
 * code and remark together with the operator and ip. It also covers error codes, the allow-input
 * flag and read tips, coupon release, supplier and developer order ids, notify state, last send
 * time and the consumer pay-back amount.
 */
package cn.com.talrevex.order.center.biz.bo;

import java.util.Date;

/**
 * Every method returns void, so a caller gets no result saying whether anything changed, and none
 * of them declares a checked exception. Both ids must identify the same order for an update to
 * apply to it.
 */
public interface OrdersNormalUpdateManager {
    /**
     * 审核中的订单，审核通过、审核拒绝的时候使用
     * @param orderId  orderId
     * @param consumerId consumerId
     * @param settleStatus  settleStatus
     * @param settleErrorCode  settleErrorCode
     * @param settleErrorRemark  settleErrorRemark
     * @param operator  operator
     * @param ip  ip
     */
    void doUpdateExceptionOrder(Long orderId, Long consumerId, Integer settleStatus, String settleErrorCode, String settleErrorRemark, String operator, String ip);


	/**
	 * errorcode action
	 * @param orderId orderId
	 * @param consumerId consumerId
	 * @param errorCode errorCode
	 * @param exErrorCode exErrorCode
	 * @param statusRemark statusRemark
	 * */
	void updateErrorInfo(Long orderId, Long consumerId, String errorCode, String exErrorCode, String statusRemark);

	/**
	 * 修改订单是否同步，是否备注
	 * @param orderId orderId
	 * @param consumerId consumerId 
	 * @param allowReadInfo allowReadInfo
	 * @param readTips readTips
	 */
	void updateAllowInputAndTips(Long orderId, Long consumerId, Boolean allowReadInfo, String readTips);

	/**
	 * 释放优惠券
	 * @param orderId orderId
	 * @param consumerId consumerId
	 */
	void releaseCouponByOrderId(Long orderId, Long consumerId);

	/**
	 * 修改供应商订单ID
	 * @param orderId orderId
	 * @param consumerId consumerId
	 * @param supplierOrderId supplierOrderId
	 */
	void updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId);

	/**
	 * 更新通知状态
	 * @param orderId orderId
	 * @param consumerId consumerId
	 * @param notify  notify
	 */
	void updateNotify(Long orderId, Long consumerId, Integer notify);

	/**
	 * 更新开发者订单ID
	 * @param orderId orderId
	 * @param consumerId consumerId
	 * @param developBizId developBizId
	 */
	void updateDevelopBizId(Long orderId, Long consumerId, String developBizId);

	/**
	 * 更新最后发送时间
	 * @param orderId orderId
	 * @param consumerId consumerId
	 * @param date date
	 */
	void updateLastSendTime(Long orderId, Long consumerId, Date date);

	/**
	 * 更新商分回退金额
	 * @param orderId orderId
	 * @param consumerId consumerId
	 * @param backPrice backPrice
	 */
	void updateConsumerPayBackPrice(Long orderId,Long consumerId,Long backPrice);
}
