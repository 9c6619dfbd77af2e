/*
 * Clears virtual-goods orders out of the fast-processing store. When an order whose type is
 * exactly "virtual" succeeds or fails, a pooled task deletes its faster record of type 10 and
 * writes a log when the delete returns 1. The anonymous listener is registered once, in
 * afterPropertiesSet, and only its success and fail callbacks act. The turntable listener excludes
 * the "virtual" type, so an order triggers at most one of these two deletions.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime.fastOrder;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 功能：用于提升虚拟业务超时订单的处理速度
 */

@Component
public class VirtualTimeoutOrderFasterRealTime implements InitializingBean {

    /**
     * Read only inside the pooled tasks. Registration waits for afterPropertiesSet, so injection
     * has already finished before any event arrives.
     */
    @Autowired
    private OrdersFasterSimpleService remoteOrdersFasterSimpleService;

    @Override
    public void afterPropertiesSet() throws Exception {

        /**
         * 监听订单事件
         */
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            @Override
            //监听创建订单事件
            public void onOrderCreate(final OrdersDto order, TalrevexEvent.RequestParams requestParams){

            }

            @Override
            //监听成功订单事件
            public void onOrderSuccess(final OrdersDto order){
                // The type check runs on the event thread, and only matching orders submit a task
                // to ThreadPoolTalrevexService.
                if(virtualTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderSuccess");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {

                        @Override
                        public void run() {
                            // Faster type 10 goes with the order id. The turntable listener uses 7
                            // and the audit listener 6 in the same call.
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 10);
                            // A result other than 1, such as 0, writes no delete log.
                            if(ret == 1){

                                OrderFasterEventLog.deleteLog(order,"虚拟商品超时订单");
                            }
                        }
                    }, 1);
                }
            }

            @Override
            //监听失败订单事件
            public void onOrderFail(final OrdersDto order){
                // Failure takes the same path as success, so the faster record is removed
                // whichever way the order ends.
                if(virtualTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderFail");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 10);
                            if(ret == 1){

                                OrderFasterEventLog.deleteLog(order,"虚拟商品超时订单");
                            }
                        }
                    }, 1);
                }
            }

            @Override
            //监听审核通过事件
            public void onOrderAuditPass(OrdersDto order){

            }

            @Override
            //监听审核拒绝事件
            public void onOrderAuditReject(OrdersDto order){

            }

            @Override
            //监听最后一次发送事件
            public void onLastSendTime(OrdersDto order){

            }

            private boolean virtualTimeoutCondition(OrdersDto order){
                // The match is case-sensitive: "virtual" passes, while "Virtual" or "coupon"
                // returns false.
                if(order.getType().equals("virtual")){
                    return true;
                }
                return false;
            }

        });
    }
}
