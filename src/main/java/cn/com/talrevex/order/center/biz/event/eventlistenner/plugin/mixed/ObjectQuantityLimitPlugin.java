/*
 * When an order fails, gives one unit back to the daily quantity-limit counter of its item. This
 * happens only if the order was created after today's zero time and the item type is "object". The
 * logic lives in an anonymous OrdersEventListener stored in a field. That listener is registered
 * on the orders-event list once Spring has initialised the bean, and it acts only in onOrderFail.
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
 * 当天创建的实物订单失败时，同时归还每日限量缓存中的库存
 */
@Component
public class ObjectQuantityLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(ObjectQuantityLimitPlugin.class);
    @Autowired
    private RemoteQuantityLimitService remoteQuantityLimitService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    /**
     * This listener is built when the object is constructed and registered later in
     * afterPropertiesSet. At event time it uses the injected remote services of the enclosing
     * bean.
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
            // Orders created before, or exactly at, today's zero time fail this strict check and
            // return nothing to the counter.
            if (order.getGmtCreate().getTime() > DateUtils.getTodayZeroTimeInMillis()) {
                ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());

                // Only a non-null key of type "object" goes on; coupon, virtual and
                // phonebillDingzhi items are left to their own plugins.
                if (itemKey != null && "object".equals(itemKey.getItemType())) {

                    try {
                        // An exception from subtractCounter is logged by message only and not
                        // rethrown. An exception from getItemKey above is outside the try and
                        // propagates.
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
