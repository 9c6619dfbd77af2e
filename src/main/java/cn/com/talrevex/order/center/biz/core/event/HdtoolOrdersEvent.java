/*
 * Wraps an hdtool order DTO with one of three types (creation, full success and failure) and
 * declares a listener with a callback for each. Unlike the game and guess order events, it has no
 * credits-consumption stage. The two fields are written only in the constructor.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class HdtoolOrdersEvent implements TalrevexEvent<HdtoolOrdersDto> {


    public interface HdtoolOrdersEventListener {
        /**
         * 营销小工具订单创建事件
         *
         * @param order
         */
        public void onOrderCreate(HdtoolOrdersDto order);

        /**
         * 营销小工具订单全流程执行成功事件
         *
         * @param order
         */
        public void onOrderSuccess(HdtoolOrdersDto order);

        /**
         * 营销小工具订单执行失败事件
         *
         * @param order
         */
        public void onOrderFail(HdtoolOrdersDto order);

    }

    /**
     * 抽奖类订单的事件类型
     */
    public enum HdtoolOrdersEventType {
        /**
         * 营销小工具订单创建事件
         */
        OnOrderCreate,

        /**
         * 营销小工具订单全流程执行成功事件
         */
        OnOrderSuccess,

        /**
         * 营销小工具订单执行失败事件
         */
        OnOrderFail
    }

    /**
     * 事件实体对象
     */
    private HdtoolOrdersDto order;

    /**
     * Selects the stage from the three enum constants; the DTO class is the same for all of them.
     */
    private HdtoolOrdersEventType type;

    /**
     * Takes the type first and the DTO second, and stores both unchecked.
     */
    public HdtoolOrdersEvent(HdtoolOrdersEventType type, HdtoolOrdersDto order) {
        this.type = type;
        this.order = order;
    }

    @Override
    public HdtoolOrdersDto getData() {
        return this.order;
    }

    public HdtoolOrdersEventType getType() {
        return type;
    }
}
