/*
 * Wraps a manual lottery order DTO with one of three types (creation, full success and failure)
 * and declares a listener with a callback for each. The enum constants mirror the callback names.
 * The data and type are set only by the constructor.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class ManualLotteryEvent implements TalrevexEvent<ManualLotteryOrderDto> {

    public interface ManualLotteryEventListener {
        /**
         * 手工中奖订单创建事件
         * @param order
         */
        public void onOrderCreate(ManualLotteryOrderDto order);

        /**
         * 手工中奖订单全流程执行成功事件
         * @param order
         */
        public void onOrderSuccess(ManualLotteryOrderDto order);

        /**
         * 手工中奖订单执行失败事件
         * @param order
         */
        public void onOrderFail(ManualLotteryOrderDto order);

    }

    /**
     * 手工中奖订单的事件类型
     */
    public enum ManualLotteryEventType{
        /**
         * 手工中奖订单创建事件
         */
        OnOrderCreate,
        /**
         * 手工中奖订单全流程执行成功事件
         */
        OnOrderSuccess,
        /**
         * 手工中奖订单执行失败事件
         */
        OnOrderFail
    }

    /**
     * 事件实体对象
     */
    private ManualLotteryOrderDto order;

    /**
     * Records the stage this event reports; all three stages share the same DTO class.
     */
    private ManualLotteryEventType type;


    /**
     * Takes the type first, matching the other order events; neither argument is checked for null.
     */
    public ManualLotteryEvent(ManualLotteryEventType type, ManualLotteryOrderDto order){
        this.type = type;
        this.order = order;
    }

    public ManualLotteryEventType getType() {
        return type;
    }

    /**
     * Returns the order reference that was passed to the constructor.
     */
    @Override
    public ManualLotteryOrderDto getData() {
        return this.order;
    }



}
