/*
 * Removes orders that carry an audit status from the fast-processing store once they reach an
 * audit or final outcome. The listener is built into a field when the bean is constructed and is
 * registered in afterPropertiesSet. Its tasks read remoteOrdersFasterSimpleService only when they
 * run, which is after injection is done. Success, failure, audit pass and audit reject each submit
 * a pooled task that deletes the order's faster record of type 6 and logs the deletion when the
 * result is 1. Creation and last-send events do nothing.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime.fastOrder;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 功能：用于 提升待审核订单的处理速度
 */
@Component
public class WaitAuditOrderFastRealTime implements InitializingBean {

    @Autowired
    private OrdersFasterSimpleService remoteOrdersFasterSimpleService;

    /**
     * Holds the single listener instance that afterPropertiesSet hands to the register.
     */
    private OrdersEvent.OrdersEventListener ordersEventLister = new OrdersEvent.OrdersEventListener() {

        @Override
        //监听创建订单事件
        public void onOrderCreate(final OrdersDto order, TalrevexEvent.RequestParams requestParams){

        }

        @Override
        public void onOrderSuccess(final OrdersDto order) {
            // The audit-status check happens before submission, so orders without a status never
            // reach the pool.
            if(waitAuditCondition(order)) {
                ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderSuccess");
                ThreadPoolTalrevexService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        // All four callbacks pass faster type 6. An order that is audited and
                        // later succeeds therefore submits two deletes, and only those returning 1
                        // are logged.
                        int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 6);
                        if(ret == 1){

                            OrderFasterEventLog.deleteLog(order,"审核");
                        }
                    }
                }, 1);
            }
        }

        @Override
        public void onOrderFail(final OrdersDto order) {
            if(waitAuditCondition(order)) {
                ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderFail");
                ThreadPoolTalrevexService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 6);
                        if(ret == 1){

                            OrderFasterEventLog.deleteLog(order,"审核");
                        }
                    }
                }, 1);
            }
        }

        @Override
        public void onOrderAuditPass(final OrdersDto order) {
            // An audit pass removes the record even though the order has not yet succeeded or
            // failed.
            if(waitAuditCondition(order)) {
                ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderAuditPass");
                ThreadPoolTalrevexService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 6);
                        if(ret == 1) {

                            OrderFasterEventLog.deleteLog(order,"审核");
                        }
                    }
                }, 1);
            }
        }

        @Override
        public void onOrderAuditReject(final OrdersDto order) {
            // A reject runs the same delete as a pass.
            if(waitAuditCondition(order)) {
                ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderAuditReject");
                ThreadPoolTalrevexService.get().submit(new Runnable() {
                    @Override
                    public void run() {
                        int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 6);
                        if(ret == 1) {

                            OrderFasterEventLog.deleteLog(order,"审核");
                        }
                    }
                }, 1);
            }
        }

        @Override
        //监听最后一次发送事件
        public void onLastSendTime(OrdersDto order){
        }

        // StringUtils.isNotBlank rejects null, "" and whitespace-only strings. An auditStatus of "
        // " gives false, while any visible value, whatever it says, gives true.
        private boolean waitAuditCondition(OrdersDto order){

            if(StringUtils.isNotBlank(order.getAuditStatus())){
                return true;
            }
            return false;
        }
    };

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin(){

        @Override
        public void afterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params,
                OrdersPlugin.OrdersPluginContext context) {

        }

    };


    @Override
    public void afterPropertiesSet() throws Exception {
        // This runs after injection, so no event can reach the listener before its service is set.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventLister);
    }


}
