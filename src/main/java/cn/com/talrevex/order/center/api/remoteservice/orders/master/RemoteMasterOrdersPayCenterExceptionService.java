/*
 * Declares remote access to pay-center exception records: insert an order with an error message,
 * fetch ids with a limit, read a backup by id, and update its pay-center message.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders.master;

import cn.com.talrevex.order.center.api.dto.orders.OrdersBackupDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

public interface RemoteMasterOrdersPayCenterExceptionService {

	public OrdersDto insert(OrdersDto dto,String errorMessage);

	public List<Long> findExceptionIDs(int limit);

	public OrdersBackupDto findOrdersBackupById(Long id);

	public int updatePayCenterMessage(String payCenterMessage, Long id);

}
