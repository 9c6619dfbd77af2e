/*
 * Wraps a QuizzOrdersDto with one of three steps, creation, success or failure, which match the
 * three callbacks of the nested listener one to one.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class QuizzOrdersEvent implements TalrevexEvent<QuizzOrdersDto>{
	public static interface QuizzOrdersEventListener{
		void onOrderCreate(QuizzOrdersDto order);
		void onOrderSuccess(QuizzOrdersDto order);//订单状态成功
		void onOrderFail(QuizzOrdersDto order);//订单状态失败
	}
	public enum QuizzOrdersEventType{
		OnOrderCreate,OnOrderSuccess,OnOrderFail;
	}
	/**
	 * Fields are set once here and have no setters; nulls are kept as passed.
	 */
	public QuizzOrdersEvent(QuizzOrdersEventType type,QuizzOrdersDto order){
		this.type=type;
		this.order=order;
	}
	private QuizzOrdersEventType type;
	private QuizzOrdersDto order;
	
	public QuizzOrdersDto getData() {
		return order;
	}
	public QuizzOrdersEventType getType() {
		return type;
	}
}
