/*
 * Records one OrdersBackupEntity per insert call.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersBackupEntity;

public interface MasterOrdersPayCenterExceptionDao {
	void insert(OrdersBackupEntity ordersBackupEntity);
}
