/*
 * Pairs a question-answer order with its stage and exposes it through getData and getType. The
 * enum has four stages (create, consume success, consumer fail and success) with no plain fail
 * stage, and the listener declares exactly those four callbacks.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;

/**
 * 问答订单状态变更事件
 */
public class QuestionOrdersEvent implements TalrevexEvent<TalrevexQuestionAnswerOrdersDto> {

    /**
     * 订单
     */
    private TalrevexQuestionAnswerOrdersDto order;

    /**
     * 类型
     */
    private QuestionOrdersEventType type;

    public enum QuestionOrdersEventType {
        OnOrderCreate,
        OnOrderConsumeSuccess,
        OnOrderConsumerFail,
        OnOrderSuccess,
    }

    /**
     * Type first, then order; both are stored without checks and returned unchanged by the
     * getters.
     */
    public QuestionOrdersEvent(QuestionOrdersEventType type, TalrevexQuestionAnswerOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public TalrevexQuestionAnswerOrdersDto getData() {
        return order;
    }

    public QuestionOrdersEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface QuestionOrdersEventListener {
        void onOrderCreate(TalrevexQuestionAnswerOrdersDto order);

        void onOrderConsumeSuccess(TalrevexQuestionAnswerOrdersDto order);

        void onOrderConsumerFail(TalrevexQuestionAnswerOrdersDto order);

        void onOrderSuccess(TalrevexQuestionAnswerOrdersDto order);
    }
}
