/*
 * Creates orders along four paths. The free exchange takes only the order. The three fee-bearing
 * paths also take the item's ItemKey: the default interface path, the post-mode credit-consumption
 * path and the add-money purchase path. Each returns the resulting order and may throw any checked
 * exception, so callers must handle failure.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

public interface OrdersInsertManager {

	/**
	 * 免费兑换商品处理方法
	 * @param ordersDto orders order info
	 * @return order takeOrders service locallyService execute result
	 * @throws Exception some
	 */
	OrdersDto takeOrderFree(OrdersDto ordersDto) throws Exception;

	/**
	 * 兑吧接口 默认扣费处理方法
	 * @param ordersDto orders
	 * @param itemkey itemKey
	 * @throws Exception some
	 * @return ordersDto ordersDto
	 */
	OrdersDto talrevexTakeOrderInFee(OrdersDto ordersDto, ItemKey itemkey) throws Exception;


	/**
	 * 有积分消耗流程 后置模式
	 * @param ordersDto order
	 * @param itemkey itemKey
	 * @return OrdersDto takeOrders service locallyService execute result
	 * @throws Exception some
	 */
	OrdersDto takeOrderInFee(OrdersDto ordersDto, ItemKey itemkey) throws Exception;

	/**
	 * 创建订单 有积分消耗的订单 加钱购流程
	 * @param ordersDto order
	 * @param itemkey itemKey
	 * @return OrdersDto takeOrders service locallyService execute result
	 * @throws Exception some
	 */
	OrdersDto ambTakeOrderInFee(OrdersDto ordersDto, ItemKey itemkey) throws Exception;

}
