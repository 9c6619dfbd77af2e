/*
 * Returns one unit to the daily quantity-limit counter of an item when its order fails, but only
 * if the order was created after today's zero time and the item type is "virtual". The logic sits
 * in an anonymous OrdersEventListener held in a field. That listener is registered on the
 * orders-event list after Spring initialises the bean, and it acts only on the fail callback.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.plugin.mixed;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteQuantityLimitService;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.wolf.utils.DateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 当天创建的虚拟商品订单失败时，同时归还每日限量缓存中的库存
 */
@Component
public class VirtualQuantityLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(VirtualQuantityLimitPlugin.class);
    @Autowired
    private RemoteQuantityLimitService quantityLimitService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    /**
     * Initialised during construction, so the listener is non-null when afterPropertiesSet
     * registers it. It reaches quantityLimitService and remoteItemKeyService only when an event
     * arrives.
     */
    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams originParams) {

        }

        @Override
        public void onOrderSuccess(OrdersDto order) {

        }

        @Override
        public void onOrderFail(OrdersDto order) {
            // An order created yesterday, or exactly at today's zero time, fails this strict check
            // and nothing is returned.
            if (order.getGmtCreate().getTime() > DateUtils.getTodayZeroTimeInMillis()) {
                ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());

                // A null key, or a type other than "virtual", is skipped here. Coupon, object and
                // phonebillDingzhi items are handled by their own plugins.
                if (itemKey != null && "virtual".equals(itemKey.getItemType())) {
                    try {
                        // Only this call is guarded: its exception is logged by message and not
                        // rethrown. An exception from getItemKey above propagates to the caller.
                        quantityLimitService.subtractCounter(itemKey);
                    } catch (Exception e) {
                        log.error("返还每日限量缓存中的库存，" + e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onOrderAuditPass(OrdersDto order) {

        }

        @Override
        public void onOrderAuditReject(OrdersDto order) {

        }

        @Override
        public void onLastSendTime(OrdersDto order) {

        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
    }
}
