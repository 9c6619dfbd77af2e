/*
 * Pairs a manual-draw lottery order with one of three stages and exposes them through getType and
 * the shared getData; the listener offers one callback per stage.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;

/**
 * 手动开奖订单状态变更事件
 */
public class ManualLotteryEvent implements TalrevexEvent<ManualLotteryOrderDto> {

    /**
     * 订单
     */
    private ManualLotteryOrderDto order;

    /**
     * 类型
     */
    private ManualLotteryEventType type;

    public enum ManualLotteryEventType {
        OnOrderCreate,
        OnOrderSuccess,
        OnOrderFail
    }

    /**
     * Type then order, as in the other order events; nothing is validated, so a null order reaches
     * getData unchanged.
     */
    public ManualLotteryEvent(ManualLotteryEventType type, ManualLotteryOrderDto order) {
        this.type = type;
        this.order = order;
    }

    public ManualLotteryEventType getType() {
        return type;
    }

    @Override
    public ManualLotteryOrderDto getData() {
        return order;
    }

    /**
     * 回调事件处理器
     */
    public interface ManualLotteryEventListener {
        void onOrderCreate(ManualLotteryOrderDto order);

        void onOrderSuccess(ManualLotteryOrderDto order);

        void onOrderFail(ManualLotteryOrderDto order);
    }
}
