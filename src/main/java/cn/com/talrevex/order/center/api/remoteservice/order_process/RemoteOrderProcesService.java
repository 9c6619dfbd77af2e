/*
 * Declares remote operations on processed-order records: a filtered query with a matching count,
 * plus insert, update and lookup by id.
 */
package cn.com.talrevex.order.center.api.remoteservice.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;

import java.util.List;

public interface RemoteOrderProcesService {
	
	/**
	 * This query and findProcessedOrderPageCount both take one AProcessedOrderQueryDto, so a page
	 * and its total can share filters.
	 */
	List<OrdersProcessDto> findProcessedOrderPage(AProcessedOrderQueryDto qdto);
	
	Long findProcessedOrderPageCount(AProcessedOrderQueryDto qdto);
    
    OrdersProcessDto insert(OrdersProcessDto dto);
    
    void update(OrdersProcessDto dto);
    
    OrdersProcessDto find(Long id);
}
