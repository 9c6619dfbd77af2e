/*
 * Wraps a TalrevexQuestionAnswerOrdersDto with the step it reports: creation, credit consumption
 * success or failure, or order success. The enum has a consume-failure value but no failure value
 * for the order itself.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * 下单成功/消费积分成功
 * */
public class QuestionOrdersEvent implements TalrevexEvent<TalrevexQuestionAnswerOrdersDto> {
	public static interface QuestionOrdersEventListener{
		void onOrderCreate(TalrevexQuestionAnswerOrdersDto order);//创建订单
		void onOrderConsumeSuccess(TalrevexQuestionAnswerOrdersDto order);
		void onOrderConsumerFail(TalrevexQuestionAnswerOrdersDto order);
		void onOrderSuccess(TalrevexQuestionAnswerOrdersDto order);//订单状态成功
	}
	public enum QuestionOrdersEventType{
		OnOrderCreate,OnOrderConsumeSuccess,OnOrderConsumerFail,OnOrderSuccess;
	}
	/**
	 * Type and order are assigned only here and never changed afterward; null arguments are stored
	 * as given.
	 */
	public QuestionOrdersEvent(QuestionOrdersEventType type,TalrevexQuestionAnswerOrdersDto order){
		this.type=type;
		this.order=order;
	}
	private QuestionOrdersEventType type;
	private TalrevexQuestionAnswerOrdersDto order;




	public TalrevexQuestionAnswerOrdersDto getData() {
		return order;
	}
	public QuestionOrdersEventType getType() {
		return type;
	}
}
