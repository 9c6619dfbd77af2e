/*
 * Declares one write, which saves a serious-exception record for an order.
 */
package cn.com.talrevex.order.center.biz.service.orders.master;

import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;

public interface MasterOrdersSeriousExceptionLogService {

	void insert(OrdersSeriousExcetpionDto order);
}
