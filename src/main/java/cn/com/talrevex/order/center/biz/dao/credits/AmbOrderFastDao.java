/*
 * Inserts fast-order entities and deletes them by order id, and both methods return an int from
 * the mapper.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.amb.AmbOrderFastEntity;

import org.apache.ibatis.annotations.Param;

public interface AmbOrderFastDao {

	int insert(AmbOrderFastEntity ambOrderFastEntity);
	
	int deleteByOrderId(@Param("orderId") Long orderId);

}
