/*
 * Pairs one game order with the lifecycle stage it reached, handing the order out through the
 * shared getData contract and the stage through getType. The nested listener has one callback per
 * enum constant, five in all, each taking the same order type the event carries.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;

/**
 * 游戏订单状态变更事件
 */
public class GameOrdersEvent implements TalrevexEvent<GameOrdersDto> {

    /**
     * 订单
     */
    private GameOrdersDto order;

    /**
     * 类型
     */
    private GameOrdersEventType type;

    public enum GameOrdersEventType {
        OnOrderCreate,
        OnOrderConsumeSuccess,
        OnOrderConsumerFail,
        OnOrderSuccess,
        OnOrderFail,
    }

    /**
     * Neither argument is checked, and with no setters the pair stays fixed once built; a null
     * passed in comes back as null from the getters.
     */
    public GameOrdersEvent(GameOrdersEventType type, GameOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public GameOrdersDto getData() {
        return order;
    }

    public GameOrdersEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface GameOrdersEventListener {
        void onOrderCreate(GameOrdersDto order);

        void onOrderConsumeSuccess(GameOrdersDto order);

        void onOrderConsumerFail(GameOrdersDto order);

        void onOrderSuccess(GameOrdersDto order);

        void onOrderFail(GameOrdersDto order);
    }
}
