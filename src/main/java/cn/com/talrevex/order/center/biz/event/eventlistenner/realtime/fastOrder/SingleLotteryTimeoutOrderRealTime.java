/*
 * Deletes an order's faster-order entry of type 8 when an order with charge mode "singlelottery"
 * succeeds or fails. The listener is registered after injection, and its success and fail
 * callbacks share one filter, singleLotteryCondition, which runs on the event thread. Only
 * matching orders are handed to the ThreadPoolTalrevexService pool, where the remote delete runs
 * and a delete log is written when the call returns exactly 1. The remaining callbacks are no-ops.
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
 * 单品平台，实时检测超时订单表，并且删除
 */
@Component
public class SingleLotteryTimeoutOrderRealTime implements InitializingBean {

    @Autowired
    private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;

    /**
     * Runs after injection, so the remote service captured by the listener's tasks is already
     * available.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {

            }

            @Override
            public void onOrderSuccess(final OrdersDto order) {
                // Cheap field checks run inline before submission; the final order parameter is
                // what the anonymous task captures.
                if (singleLotteryCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderSuccess");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            // Deletes with type 8 and the order id; ret holds the count returned
                            // by the remote service.
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 8);
                            // Only exactly one reported deletion produces a log entry; 0 produces
                            // none.
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "单品超时订单");
                            }
                        }
                    }, 1);
                }

            }

            @Override
            public void onOrderFail(final OrdersDto order) {
                // Same filter and delete as the success path, so a failed single-lottery order is
                // handled identically.
                if (singleLotteryCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderFail");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 8);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "单品超时订单");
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

            /**
             * 单品订单，有商品且不是优惠券和虚拟商品时才处理
             */
            private boolean singleLotteryCondition(OrdersDto order) {
                // equals is called on the charge mode and, once an item id exists, on the type, so
                // both must be non-null there. For example, mode "singlelottery", item id 3 and
                // type "object" gives true, while mode "mall" gives false without reading any
                // other field.
                if (order.getChargeMode().equals("singlelottery")) {
                    if (null == order.getItemId()) {
                        return false;
                    }
                    // Coupon and virtual types are excluded, even for orders that have an item id.
                    if (order.getType().equals("coupon") || order.getType().equals("virtual")) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
