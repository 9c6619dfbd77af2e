/*
 * Pairs a single-item lottery order with one of three stages and exposes them through getData and
 * getType; the nested listener has one matching callback per stage.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;

/**
 * 单品抽奖订单状态变更事件
 */
public class SingleLotteryEvent implements TalrevexEvent<SingleLotteryOrderDto> {

    /**
     * 订单
     */
    private SingleLotteryOrderDto order;

    /**
     * 类型
     */
    private SingleLotteryEventType type;

    public enum SingleLotteryEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail,
    }

    /**
     * Arguments go type first, unlike the item change events such as TalrevexSingleLotteryEvent,
     * which take the data first.
     */
    public SingleLotteryEvent(SingleLotteryEventType type, SingleLotteryOrderDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public SingleLotteryOrderDto getData() {
        return order;
    }

    public SingleLotteryEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface SingleLotteryEventListener {
        void onOrderCreate(SingleLotteryOrderDto order);

        void onOrderSuccess(SingleLotteryOrderDto order);

        void onOrderFail(SingleLotteryOrderDto order);
    }
}
