/*
 * For a failed order, decrements the daily quantity-limit counter of its item by one, provided the
 * order was created after today's zero time and the item type is "phonebillDingzhi". An anonymous
 * OrdersEventListener kept in a field carries this logic. That listener joins the orders-event
 * list during bean initialisation, and only its fail callback acts on the order.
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
 * 当天创建的定制话费订单失败时，同时归还每日限量缓存中的库存
 */
@Component
public class PhonebillDingzhiQuantityLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(PhonebillDingzhiQuantityLimitPlugin.class);
    @Autowired
    private RemoteQuantityLimitService remoteQuantityLimitService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    /**
     * Created with the object, before injection completes. It touches the remote services only
     * inside onOrderFail, by which time Spring has set them.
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
            // The check is a strict greater-than, so an order stamped exactly at today's zero
            // time, or on an earlier day, is ignored.
            if (order.getGmtCreate().getTime() > DateUtils.getTodayZeroTimeInMillis()) {
                ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());

                // The type must be exactly "phonebillDingzhi", and a null key is skipped. Every
                // other item type is handled, if at all, by the sibling plugins.
                if (itemKey != null && "phonebillDingzhi".equals(itemKey.getItemType())) {
                    try {
                        // Failures here are swallowed after logging the message. Failures of the
                        // item key lookup above are not caught and reach the caller.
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
