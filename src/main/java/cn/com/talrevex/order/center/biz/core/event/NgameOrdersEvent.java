/*
 * Wraps an NgameOrdersDto with the lifecycle step it reports; the enum lists the five steps and
 * the nested listener has one callback for each.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * 下单成功/消费积分成功
 * */
public class NgameOrdersEvent implements TalrevexEvent<NgameOrdersDto> {
	public static interface NgameOrdersEventListener{
		void onOrderCreate(NgameOrdersDto order);//创建订单
		void onOrderConsumeSuccess(NgameOrdersDto order);
		void onOrderConsumerFail(NgameOrdersDto order);
		void onOrderSuccess(NgameOrdersDto order);//订单状态成功
		void onOrderFail(NgameOrdersDto order);//订单状态失败
	}
	public enum NgameOrdersEventType{
		OnOrderCreate,OnOrderConsumeSuccess,OnOrderConsumerFail,OnOrderSuccess,OnOrderFail;
	}
	/**
	 * Fields are set only here, with no setters, so an event never changes after construction;
	 * null is not rejected.
	 */
	public NgameOrdersEvent(NgameOrdersEventType type,NgameOrdersDto order){
		this.type=type;
		this.order=order;
	}
	private NgameOrdersEventType type;
	private NgameOrdersDto order;




	public NgameOrdersDto getData() {
		return order;
	}
	public NgameOrdersEventType getType() {
		return type;
	}
}
