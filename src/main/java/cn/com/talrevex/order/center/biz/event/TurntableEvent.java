/*
 * Pairs a big-wheel order data object with one of three stages (create, success or fail), read
 * back through getData and getType; the listener offers one callback per stage.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

/**
 * 大转盘订单状态变更事件
 */
public class TurntableEvent implements TalrevexEvent<TurntableOrderDO> {

    /**
     * 订单
     */
    private TurntableOrderDO order;

    /**
     * 类型
     */
    private TurntableEventType type;

    public enum TurntableEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail,
    }

    /**
     * Type then order, the reverse of the turntable item event; no checks are made on either.
     */
    public TurntableEvent(TurntableEventType type, TurntableOrderDO order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public TurntableOrderDO getData() {
        return order;
    }

    public TurntableEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TurntableEventListener {
        void onOrderCreate(TurntableOrderDO order);

        void onOrderSuccess(TurntableOrderDO order);

        void onOrderFail(TurntableOrderDO order);
    }
}
