/*
 * Registers an order-event listener that, when an order succeeds or fails, removes its fast-order
 * record of type code 12. This happens only if the order's charge mode is "game", it has an item
 * id, and its type is neither "coupon" nor "virtual". A matching event logs the handler name, then
 * a pool task calls the remote delete with the order id. The deletion is logged only if that call
 * returns 1. The creation, audit and last-send-time callbacks do nothing.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime.fastOrder;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.remoteservice.RemoteOrdersFasterSimpleService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 游戏活动超时订单
 *
 */
@Component
public class GameTimeoutOrderRealTime implements InitializingBean {

    @Autowired
    private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;

    @Override
    public void afterPropertiesSet() throws Exception {
        // afterPropertiesSet runs after Spring injects the remote service field, so the listener
        // built here can use the field from pool threads.
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
            }

            @Override
            public void onOrderSuccess(final OrdersDto order) {
                if (gameTimeoutCondition(order)) {
                    // getClass() inside the anonymous listener names that inner class, not
                    // GameTimeoutOrderRealTime.
                    ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderSuccess");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            // Runs asynchronously on the pool thread, so the event callback
                            // returns before the delete happens. A result other than 1 leaves no
                            // delete log.
                            final int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(
                                    order.getId(), 12);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "游戏活动超时订单");
                            }
                        }
                    }, 1);
                }
            }

            @Override
            public void onOrderFail(final OrdersDto order) {
                // Failure takes the same path as success, so both outcomes remove the same type-12
                // record.
                if (gameTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderFail");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            final int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(
                                    order.getId(), 12);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "游戏活动超时订单");
                            }
                        }
                    }, 1);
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


            private boolean gameTimeoutCondition(OrdersDto order) {
                // The charge mode is dereferenced first, so a null charge mode throws. The item-id
                // test runs only once the mode is "game". Example: mode "game", item id 7 and type
                // "object" give true; the same order with type "coupon" gives false.
                if (order.getChargeMode().equals("game") && null != order.getItemId()) {
                    if (!order.getType().equals("coupon") && !order.getType().equals("virtual")) {
                        return true;
                    }
                }
                return false;
            }

        });
    }

}
