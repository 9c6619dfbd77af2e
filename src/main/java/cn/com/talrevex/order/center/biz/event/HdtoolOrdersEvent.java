/*
 * Wraps one activity order with one of three stages (create, success or fail), exposed through
 * getData and getType; the nested listener mirrors those three stages with one callback each.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;

/**
 * 活动订单状态变更事件
 */
public class HdtoolOrdersEvent implements TalrevexEvent<HdtoolOrdersDto> {

    /**
     * 订单
     */
    private HdtoolOrdersDto order;

    /**
     * 类型
     */
    private HdtoolOrdersEventType type;

    public enum HdtoolOrdersEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail,
    }

    /**
     * Stores both values as given with no null check; since there are no setters, they stay fixed
     * for the event's lifetime.
     */
    public HdtoolOrdersEvent(HdtoolOrdersEventType type, HdtoolOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public HdtoolOrdersDto getData() {
        return order;
    }

    public HdtoolOrdersEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface HdtoolOrdersEventListener {
        void onOrderCreate(HdtoolOrdersDto order);

        void onOrderSuccess(HdtoolOrdersDto order);

        void onOrderFail(HdtoolOrdersDto order);
    }
}
