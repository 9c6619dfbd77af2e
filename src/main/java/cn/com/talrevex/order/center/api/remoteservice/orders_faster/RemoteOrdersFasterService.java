package cn.com.talrevex.order.center.api.remoteservice.orders_faster;

import cn.com.talrevex.order.center.api.dto.OrdersViewDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;

import java.util.List;
import java.util.Map;

public interface RemoteOrdersFasterService {
	/**
	 * 将快处理表订单插入待处理表
	 * 
	 * @param ordersDto
	 * @param fasterType
	 */
	OrdersDto insert(OrdersDto ordersDto, int fasterType);
	
	/**
	 * 获取供应商下单账户
	 * 
	 * @param orders
	 * @return
	 */
	String getAccountByOrder(OrdersDto orders);
	
	/**
	 * 修改待处理订单
	 * 
	 * @param merchantOrder
	 * @param ordersFaster
	 */
	void update(OrdersDto merchantOrder, OrdersFasterDto ordersFaster);

	/**
	 * 待处理表处理撤销老接口工具没成功返回的掉单
	 * 
	 * @param merchantOrders
	 */
	void deleteOrdersFast(OrdersDto merchantOrders);
	
	/**
	 * 解析发币超时未处理的订单
	 * 
	 * @param queryDto
	 * @return
	 */
	List<OrdersDto> parseOrdersFaster(AabnormalOrderQueryDto queryDto);
	
	/**
	 * 解析秒杀接口的订单
	 * 
	 * @param param
	 * @return
	 */
	List<OrdersDto> parseKillOrderFaster(Map<String, Object> param);
	
	/**
	 * 解析抽奖订单
	 * 
	 * @param queryDto
	 * @return
	 */
	List<OrdersViewDto> parseLotteryOrdersFaster(AabnormalOrderQueryDto queryDto);
}
