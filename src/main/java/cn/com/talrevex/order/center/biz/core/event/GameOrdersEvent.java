/*
 * Wraps a game order DTO with one of five lifecycle types and declares a listener interface with
 * one callback per type: creation, credits consumed, credits failed, full success and failure. The
 * enum constants and callback names line up one to one, so a type value identifies which callback
 * applies. The fields are fixed at construction.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class GameOrdersEvent implements TalrevexEvent<GameOrdersDto> {

    public interface GameOrdersEventListener {
        /**
         * 点点星星兑换订单创建事件
         *
         * @param order
         */
        public void onOrderCreate(GameOrdersDto order);

        /**
         * 点点星星兑换订单积分消耗成功事件
         *
         * @param order
         */
        public void onOrderConsumeSuccess(GameOrdersDto order);

        /**
         * 点点星星兑换订单积分消耗失败事件
         *
         * @param order
         */
        public void onOrderConsumerFail(GameOrdersDto order);

        /**
         * 点点星星兑换订单全流程执行成功事件
         *
         * @param order
         */
        public void onOrderSuccess(GameOrdersDto order);

        /**
         * 点点星星兑换订单执行失败事件
         *
         * @param order
         */
        public void onOrderFail(GameOrdersDto order);
    }

    /**
     * 点点星星兑换订单的事件类型
     */
    public enum GameOrdersEventType {
        /**
         * 兑换订单创建事件
         */
        OnOrderCreate,
        /**
         * 兑换订单积分消耗成功事件
         */
        OnOrderConsumeSuccess,
        /**
         * 兑换订单积分消耗失败事件
         */
        OnOrderConsumerFail,
        /**
         * 兑换订单全流程执行成功事件
         */
        OnOrderSuccess,
        /**
         * 兑换订单执行失败事件
         */
        OnOrderFail
    }

    /**
     * 事件实体对象
     */
    private GameOrdersDto order;

    /**
     * Selects which of the five lifecycle stages this event reports; the same DTO class is used
     * for all of them.
     */
    private GameOrdersEventType type;

    /**
     * Order events take the type first and the DTO second, the reverse of the activity events;
     * because the parameter types differ, passing them in the activity-event order does not
     * compile.
     */
    public GameOrdersEvent(GameOrdersEventType type, GameOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    /**
     * Returns the order exactly as given to the constructor, including null.
     */
    @Override
    public GameOrdersDto getData() {
        return this.order;
    }

    public GameOrdersEventType getType() {
        return type;
    }

}
