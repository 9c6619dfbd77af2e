/*
 * Pairs one guess order with the stage it reached, read back through getData and getType; the
 * nested listener offers one callback per enum constant, four in all, declared in the same order
 * as the constants.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;

/**
 * 竞猜订单状态变更事件
 */
public class GuessOrdersEvent implements TalrevexEvent<GuessOrdersDto> {

    /**
     * 订单
     */
    private GuessOrdersDto order;

    /**
     * 类型
     */
    private GuessOrdersEventType type;

    public enum GuessOrdersEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail,
        OnOrderConsumeSuccess,
    }

    /**
     * Type comes first and order second, as in the other order events of this package; neither is
     * checked, so a null order reaches getData unchanged.
     */
    public GuessOrdersEvent(GuessOrdersEventType type, GuessOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public GuessOrdersDto getData() {
        return order;
    }

    public GuessOrdersEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface GuessOrdersEventListener {
        void onOrderCreate(GuessOrdersDto order);

        /**
         * 最终发奖成功之后，才调用该函数，并非消耗余额成功就调用
         */
        void onOrderSuccess(GuessOrdersDto order);

        void onOrderFail(GuessOrdersDto order);

        void onOrderConsumeSuccess(GuessOrdersDto order);
    }
}
