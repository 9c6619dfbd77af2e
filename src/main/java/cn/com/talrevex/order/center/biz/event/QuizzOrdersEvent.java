/*
 * Pairs a riddle order with one of three stages (create, success or fail), read back through
 * getData and getType; the nested listener gives one callback per stage.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;

/**
 * 谜语订单状态变更事件
 */
public class QuizzOrdersEvent implements TalrevexEvent<QuizzOrdersDto> {

    /**
     * 订单
     */
    private QuizzOrdersDto order;

    /**
     * 类型
     */
    private QuizzOrdersEventType type;

    public enum QuizzOrdersEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail,
    }

    /**
     * No null checks are made; with no setters, the type and order are fixed from here on.
     */
    public QuizzOrdersEvent(QuizzOrdersEventType type, QuizzOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public QuizzOrdersDto getData() {
        return order;
    }

    public QuizzOrdersEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface QuizzOrdersEventListener {
        void onOrderCreate(QuizzOrdersDto order);

        void onOrderSuccess(QuizzOrdersDto order);

        void onOrderFail(QuizzOrdersDto order);
    }
}
