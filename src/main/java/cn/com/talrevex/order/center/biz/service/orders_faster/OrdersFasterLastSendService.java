package cn.com.talrevex.order.center.biz.service.orders_faster;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

public interface OrdersFasterLastSendService {

	/**
	 * 维护发送时间
	 * @param orders
	 */
	void onLastSendTime(OrdersDto orders);

	/**
	 * 发货开发订单
	 * @param orders
	 */
	void devDeliverOrder(OrdersDto orders);
	
	/**
	 * 平台发货订单
	 * @param orders
	 */
	void talrevexDeliverOrder(OrdersDto orders);
	
	/**
	 * 游戏超时订单
	 * @param orders
	 */
	void gameTimeoutOrder(OrdersDto orders);
	
	/**
	 * 答题超时
	 * 
	 * @param orders
	 */
	void questionTimeoutOrder(OrdersDto orders);
	
	/**
	 * 推题回答问题超时
	 * 
	 * @param orders
	 */
	void quizzTimeoutOrder(OrdersDto orders);
	
	/**
	 * 新推题回答问题超时
	 * 
	 * @param orders
	 */
	void ngameTimeoutOrder(OrdersDto orders);

	/**
	 * 运营工具超时异常订单
	 * @param orders
	 */
	void hdToolsTimeoutOrder(OrdersDto orders);

	/**
	 * 常规订单发货超时
	 * @param orders
	 */
	void normalOrderTimeout(OrdersDto orders);

	/**
	 * 速兑达订单超时
	 * @param orders
	 */
	void suDuDaTimeoutOrder(OrdersDto orders);

	/**
	 * 普通抽奖超时异常订单
	 * @param orders
	 */
	void singleLotteryTimeoutOrder(OrdersDto orders);
	
	/**
	 * 大转盘超时异常订单
	 * @param orders
	 */
	void turntableTimeoutOrder(OrdersDto orders);

	/**
	 * 实时虚拟工具发货超时
	 * @param order
	 */
	public void virtualTimeoutOrder(OrdersDto order);

	public void addSecondKillOrder(OrdersDto orders);
	
	/**
	 * 竞猜超时异常订单
	 * @param orders
	 */
	void guessTimeoutOrder(OrdersDto orders);

}
