/*
 * Changes status columns of one order, matched by order id and consumer id, in a table the caller
 * names. Methods cover consuming credits, consumer pay success, audit pass or reject, finishing
 * the task as success or failure, and the merchant pay status. The failure and reject paths also
 * store a fail type and three error texts. doMakeSuccess and doMakeFail take payStatus,
 * talrevexPayStatus and consumerPayStatus together, so one call passes all three stage statuses at
 * once.
 */
package cn.com.talrevex.order.center.biz.dao.orderconsumer;

import org.apache.ibatis.annotations.Param;

/**
 * updateTalrevexPayOrderStatus binds its talrevexPayStatus argument under the name payStatus, the
 * same name updatePayOrderStatus uses, so statements for both read payStatus whichever column they
 * write.
 */
public interface OrdersStatusChangeDao {

	/**
	 * 根据订单号、兑吧实际id，修改订单的某一环节状态
	 * @param orderId 订单id
	 * @param payStatus 订单环节状态，参照{@linkplain OrderPayStatusConstant}
	 * @return 该语句影响的行数
	 */

	public Integer updatePayOrderStatus(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("payStatus") String payStatus, @Param("tableName") String tableName);
	
	
	/**
	 * 完成积分消耗
	 * @param orderId
	 * @param consumerId
	 * @return
	 */
	public Integer doMakeConsumeSuccess(@Param("orderId") Long orderId, @Param("consumerId") Long consumerId, @Param("tableName") String tableName);

	public Integer doMakeConsumeFail(@Param("orderId") Long orderId,
                                     @Param("consumerId") Long consumerId,
                                     @Param("failType") Integer failType,
                                     @Param("error4consumer") String error4consumer,
                                     @Param("error4developer") String error4developer,
                                     @Param("error4admin") String error4admin,
                                     @Param("tableName") String tableName);

	/**
	 * Takes only the two ids and the table name, so whatever status this call sets comes from its
	 * statement, not from the caller.
	 */
	public Integer doAmbConsumerPayStatusPaySuccess(@Param("orderId") Long orderId,
                                                    @Param("consumerId") Long consumerId, @Param("tableName") String tableName);
	/**
	 * 审核通过
	 * @param orderId
	 * @param consumerId
	 * @return
	 */
	public int doAuditPass(@Param("orderId") Long orderId,
                           @Param("consumerId") Long consumerId,
                           @Param("tableName") String tableName);
	/**
	 * 审核驳回
	 * @param orderId
	 * @param consumerId
	 * @return
	 */
	public int doAuditReject(@Param("orderId") Long orderId,
                             @Param("consumerId") Long consumerId,
                             @Param("error4consumer") String error4consumer,
                             @Param("error4developer") String error4developer,
                             @Param("error4admin") String error4admin,
                             @Param("failType") Integer failType,
                             @Param("tableName") String tableName);
	/**
	 * 完成任务
	 * @param orderId
	 * @param consumerId
	 * @return
	 */
	public int doMakeSuccess(@Param("orderId") Long orderId,
                             @Param("consumerId") Long consumerId,
                             @Param("payStatus") String payStatus,
                             @Param("talrevexPayStatus") String talrevexPayStatus,
                             @Param("consumerPayStatus") String consumerPayStatus,
                             @Param("tableName") String tableName);
	/**
	 * 完成任务失败
	 * @param orderId
	 * @param consumerId
	 * @return
	 */
	public int doMakeFail(@Param("orderId") Long orderId,
                          @Param("consumerId") Long consumerId,
                          @Param("payStatus") String payStatus,
                          @Param("talrevexPayStatus") String talrevexPayStatus,
                          @Param("consumerPayStatus") String consumerPayStatus,
                          @Param("consumerPaybackPrice") Long consumerPaybackPrice,
                          @Param("tableName") String tableName);

	/**
	 * 更新兑吧商家打款状态
	 * @param orderId
	 * @param talrevexPayStatus
	 * @return
	 */
	public Integer updateTalrevexPayOrderStatus(@Param("orderId") Long orderId,
													  @Param("consumerId") Long consumerId,
													  @Param("payStatus") String talrevexPayStatus,
                                                      @Param("tableName") String tableName);


	/**
	 * Writes supplierOrderId, bizParams and brief for one order in a single call, unlike
	 * OrdersTextChangeDao.updateSupplierOrderId, which passes the supplier order id alone.
	 */
	Integer doUpdateAllowInputUsed(@Param("orderId") Long orderId,
								   @Param("consumerId") Long consumerId,
								   @Param("supplierOrderId") Long supplierOrderId,
								   @Param("bizParams") String bizParams,
								   @Param("brief") String brief,
								   @Param("tableName") String tableName);
}
