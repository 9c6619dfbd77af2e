/*
 * Declares paged lookup of processed orders plus single-record reads and writes of order process
 * DTOs by id.
 */
package cn.com.talrevex.order.center.biz.service.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;

import java.util.List;

public interface OrderProcesService {
 	/**
 	 * Despite its name, the parameter is the full query object; the count method below takes the
 	 * same object for the total.
 	 */
 	List<OrdersProcessDto> findProcessedOrderPage(AProcessedOrderQueryDto orderNum);

	Long findProcessedOrderPageCount(AProcessedOrderQueryDto aProcessedOrderQueryDto);

 	void insert(OrdersProcessDto ordersProcess);

	void update(OrdersProcessDto ordersProcess);

	OrdersProcessDto find(Long id);
}
