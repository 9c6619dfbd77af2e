/*
 * Tracks faster records for each order, keyed by order id plus an Integer faster type. Records can
 * be inserted, found or deleted by that pair, and their last send time is set by row id.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;

import java.util.Date;

import org.apache.ibatis.annotations.Param;

public interface OrdersFasterSimpleDao {

	void insert(OrdersFasterEntity ordersFasterEntity);

	OrdersFasterEntity findByOrderIdAndFastertype(@Param("orderId") Long orderId,
			@Param("fasterType") Integer fasterType);

	int updateLastSendTime(@Param("id") Long id, @Param("lastSendTime") Date date);
	
	int deleteOrderByOrderIdAndFasterType(@Param("orderId") Long orderId, @Param("fasterType") Integer fasterType);

}
