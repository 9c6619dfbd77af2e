/*
 * Updates text and bookkeeping columns of one order: error messages with a fail type, last send
 * time, developer biz id and supplier order id. Each method matches the row by order id and
 * consumer id in the table the caller names.
 */
package cn.com.talrevex.order.center.biz.dao.orderconsumer;

import java.util.Date;

import org.apache.ibatis.annotations.Param;

/**
 * updateErrorMessageAndFailType takes a general errorMessage and three audience-specific texts,
 * spelled error4Consumer, error4Developer and error4Admin; statements bound here must use that
 * capitalised spelling, and any text the caller leaves unset arrives as a null parameter.
 */
public interface OrdersTextChangeDao {

	/**
	 * 根据订单号、兑吧实际id，更新错误消息和失败类型
	 * @param orderId 订单号
	 * @param consumerId 兑吧消费者id
	 * @param failType 失败类型
	 * @param errorMessage 错误值
	 * @return 该语句影响的行数
	 */
	Integer updateErrorMessageAndFailType(@Param("orderId") Long orderId,
                                          @Param("consumerId") Long consumerId,
                                          @Param("failType") Integer failType,
                                          @Param("errorMessage") String errorMessage,
                                          @Param("error4Consumer") String error4Consumer,
                                          @Param("error4Developer") String error4Developer,
                                          @Param("error4Admin") String error4Admin,
                                          @Param("tableName") String tableName);


	/**
	  * 根据订单号、兑吧实际id，修改上次发送时间
	  * @param orderId 订单号
	  * @param consumerId 兑吧消费者id
	  * @param lastSendTime 上次发送时间
	  * @return 修改行数
	  */
	 Integer updateLastSendTime(@Param("orderId") Long orderId,
                                              @Param("consumerId") Long consumerId,
                                              @Param("lastSendTime") Date lastSendTime,
                                              @Param("tableName") String tableName);

	//流程内用的修改developerBizId的修改方法
    Integer updateDevelopBizId(@Param("orderId") Long orderId,
                               @Param("consumerId") Long consumerId,
                               @Param("developBizId") String developBizId,
                               @Param("tableName") String tableName);

	//流程内用的修改supplierOrderId的修改方法
	Integer updateSupplierOrderId(@Param("orderId") Long orderId,
								  @Param("consumerId") Long consumerId,
								  @Param("supplierOrderId") Long supplierOrderId,
								  @Param("tableName") String tableName);

}
