/*
 * Declares storing an order under an order number, a size-limited fetch of exception ids, and
 * reading a backup record and updating its pay-center message by id.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersBackupEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.List;

public interface MasterOrdersPayCenterExceptionDao {

	void insert(OrdersEntity order, String orderNum);

	List<Long> findExceptionIDs(int size);

	OrdersBackupEntity findOrdersBackupById(Long id);

	int updatePayCenterMessage(String message, Long backupId);
}
