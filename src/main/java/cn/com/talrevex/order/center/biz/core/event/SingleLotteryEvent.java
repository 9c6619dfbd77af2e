/*
 * Wraps a SingleLotteryOrderDto with one of three steps, creation, success or failure; the enum
 * values match the listener's three callbacks one to one.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class SingleLotteryEvent implements TalrevexEvent<SingleLotteryOrderDto>{
	public static interface SingleLotteryEventListener{
		void onOrderCreate(SingleLotteryOrderDto order);
		void onOrderSuccess(SingleLotteryOrderDto order);//订单状态成功
		void onOrderFail(SingleLotteryOrderDto order);//订单状态失败
	}
	public enum SingleLotteryEventType{
		OnOrderCreate,OnOrderSuccess,OnOrderFail;
	}
	/**
	 * Only this constructor writes type and order, so the event never changes; getData hands back
	 * the same order reference.
	 */
	public SingleLotteryEvent(SingleLotteryEventType type,SingleLotteryOrderDto order){
		this.type=type;
		this.order=order;
	}
	private SingleLotteryEventType type;
	private SingleLotteryOrderDto order;
	
	public SingleLotteryOrderDto getData() {
		return order;
	}
	public SingleLotteryEventType getType() {
		return type;
	}
}
