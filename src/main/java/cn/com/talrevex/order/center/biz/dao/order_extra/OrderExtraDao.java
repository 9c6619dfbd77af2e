/*
 * Contract for reading, inserting and updating order extra records, found either by their own id
 * or by an order id paired with a type.
 */
package cn.com.talrevex.order.center.biz.dao.order_extra;

import cn.com.talrevex.order.center.biz.entity.order_extra.OrdersExtraEntity;

public interface OrderExtraDao {
	OrdersExtraEntity find(Long id);

	void insert(OrdersExtraEntity ordersExtraEntity);

	void updateAgentAndTransfer(Long id, String userAgent, String transfer);

	OrdersExtraEntity findByOrderIdAndType(Long orderId, String type);

}
