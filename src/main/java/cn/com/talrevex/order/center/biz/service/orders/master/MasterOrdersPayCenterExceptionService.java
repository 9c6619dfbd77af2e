/*
 * Declares a store for orders that failed at the pay center: insert one with a message, list ids
 * by process count, fetch a backup row and update the message.
 */
package cn.com.talrevex.order.center.biz.service.orders.master;

import cn.com.talrevex.order.center.api.dto.orders.OrdersBackupDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

public interface MasterOrdersPayCenterExceptionService {
	
	void insert(OrdersDto order, String mes);
	
	List<Long> findExceptionIDs(int processcount);
	
	OrdersBackupDto findOrdersBackupById(Long id);
	
	int updatePayCenterMessage(String message, Long id);
}
