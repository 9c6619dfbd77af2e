/*
 * Wraps a guess order DTO with one of four types (creation, full success, failure and credits
 * consumed) and declares a listener with one callback for each. The enum constants follow the
 * callback names. Both fields are private and written only by the constructor.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class GuessOrdersEvent  implements TalrevexEvent<GuessOrdersDto> {

    public interface GuessOrdersEventListener {
        /**
         * 竞猜插件订单创建事件
         *
         * @param order
         */
        public void onOrderCreate(GuessOrdersDto order);

        /**
         * 竞猜插件订单全流程执行成功事件
         *
         * @param order
         */
        public void onOrderSuccess(GuessOrdersDto order);

        /**
         * 竞猜插件订单执行失败事件
         *
         * @param order
         */
        public void onOrderFail(GuessOrdersDto order);

        /**
         * 竞猜插件订单消耗积分成功事件
         *
         * @param order
         */
        public void onOrderConsumeSuccess(GuessOrdersDto order);

    }

    /**
     * 竞猜类订单的事件类型
     */
    public enum GuessOrdersEventType {
        /**
         * 竞猜订单创建事件
         */
        OnOrderCreate,

        /**
         * 竞猜订单全流程执行成功事件
         */
        OnOrderSuccess,

        /**
         * 竞猜订单执行失败事件
         */
        OnOrderFail,

        /**
         * 竞猜订单消耗积分成功事件
         */
        OnOrderConsumeSuccess
    }

    /**
     * 事件实体对象
     */
    private GuessOrdersDto order;

    /**
     * Tells which of the four stages the event reports; every stage carries the same DTO class.
     */
    private GuessOrdersEventType type;

    /**
     * Takes the type first and the DTO second, as the other order events do; neither argument is
     * checked.
     */
    public GuessOrdersEvent(GuessOrdersEventType type, GuessOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public GuessOrdersDto getData() {
        return this.order;
    }

    /**
     * Returns the tag given at construction, which may be null because the constructor accepts any
     * value.
     */
    public GuessOrdersEventType getType() {
        return type;
    }

}
