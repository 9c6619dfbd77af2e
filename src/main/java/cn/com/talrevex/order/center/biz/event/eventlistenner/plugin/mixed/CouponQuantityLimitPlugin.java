/*
 * When an order fails, returns one unit to the daily quantity-limit counter of its item. This
 * applies only to orders created after today's zero time and only when the item type is "coupon".
 * An anonymous OrdersEventListener held in a field does the work. It is added to the orders-event
 * list at bean init, and only its onOrderFail callback acts on the order.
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
 * 当天创建的优惠券订单失败时，同时归还每日限量缓存中的库存
 */
@Component
public class CouponQuantityLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(CouponQuantityLimitPlugin.class);
    @Autowired
    private RemoteQuantityLimitService remoteQuantityLimitService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    /**
     * The field initializer runs during construction, so the listener already exists when
     * afterPropertiesSet registers it. It reads the outer injected services only when an event
     * fires.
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
            // The comparison is strict, so an order created yesterday, or exactly at today's zero
            // time, is skipped and no counter is touched.
            if (order.getGmtCreate().getTime() > DateUtils.getTodayZeroTimeInMillis()) {
                ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());

                // A null item key, or any type other than "coupon", leaves the counter alone. The
                // sibling plugins handle the object, virtual and phonebillDingzhi types.
                if (itemKey != null && "coupon".equals(itemKey.getItemType())) {
                    try {
                        // A failure here is only logged with its message. The item key lookup
                        // above sits outside the try, so an exception from the lookup reaches the
                        // caller.
                        remoteQuantityLimitService.subtractCounter(itemKey);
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
