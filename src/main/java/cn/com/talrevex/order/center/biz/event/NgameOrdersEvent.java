/*
 * Pairs one ngame order with its stage and matches the game order event in shape: five constants,
 * with consume success and consume failure kept apart from the final success and fail, and one
 * listener callback for each.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;

/**
 * 游戏订单状态变更事件
 */
public class NgameOrdersEvent implements TalrevexEvent<NgameOrdersDto> {

    /**
     * 订单
     */
    private NgameOrdersDto order;

    /**
     * 类型
     */
    private NgameOrdersEventType type;

    public enum NgameOrdersEventType {
        OnOrderCreate,
        OnOrderConsumeSuccess,
        OnOrderConsumerFail,
        OnOrderSuccess,
        OnOrderFail,
    }

    /**
     * Both fields are set once here and never reassigned, as the class has no setters.
     */
    public NgameOrdersEvent(NgameOrdersEventType type, NgameOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public NgameOrdersDto getData() {
        return order;
    }

    public NgameOrdersEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface NgameOrdersEventListener {
        void onOrderCreate(NgameOrdersDto order);

        void onOrderConsumeSuccess(NgameOrdersDto order);

        void onOrderConsumerFail(NgameOrdersDto order);

        void onOrderSuccess(NgameOrdersDto order);

        void onOrderFail(NgameOrdersDto order);
    }
}
