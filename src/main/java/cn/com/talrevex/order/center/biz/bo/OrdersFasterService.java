/*
 * Defines fast-order records kept alongside orders. They are inserted with a source code, updated
 * from an order and its existing fast record, and deleted. Three parsers turn abnormal-order query
 * parameters or a raw parameter map into lists of orders or order views.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersViewDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;

import java.util.List;
import java.util.Map;

public interface OrdersFasterService {

	void insert(OrdersDto ordersDto,int source);

	String getAccountByOrder(OrdersDto order);

	void update(OrdersDto ordersDto,OrdersFasterDto ordersFaster);

	void deleteOrdersFast(OrdersDto dbOrder);
	
	List<OrdersDto> parseOrdersFaster(AabnormalOrderQueryDto abnormalOrderQueryDto);
	
	List<OrdersDto> parseKillOrderFaster(Map<String, Object> param);
	
	List<OrdersViewDto> parseLotteryOrdersFaster(AabnormalOrderQueryDto abnormalOrderQueryDto);
	
}
