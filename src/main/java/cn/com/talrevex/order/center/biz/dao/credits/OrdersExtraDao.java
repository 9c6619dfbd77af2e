/*
 * Keeps extra order data: it inserts entries, updates userAgent and transfer by row id, and
 * fetches an entry by order id together with an order type.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.order_extra.OrdersExtraEntity;

import org.apache.ibatis.annotations.Param;

public interface OrdersExtraDao {

	void insert(OrdersExtraEntity ordersExtra);

	void updateAgentAndTransfer(@Param("id") Long id, @Param("userAgent") String userAgent, @Param("transfer") String transfer);

	OrdersExtraEntity findByOrderIdAndType(@Param("orderId") Long orderId, @Param("orderType") String orderType);
}
