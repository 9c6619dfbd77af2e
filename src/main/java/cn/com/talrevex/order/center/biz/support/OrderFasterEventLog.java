/*
 * Writes one info line for each orders_faster step, in the form "orders_faster type
 * start|saved|deleted, orderId=id". For example, with type pay and order id 42, successLog writes
 * "orders_faster pay saved, orderId=42". order must not be null.
 */
package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 订单监控表(orders_faster)的事件日志：记录监听器为某类监控开始、成功写入或删除订单的时刻
 */
public class OrderFasterEventLog {

    private static Logger log = LoggerFactory.getLogger(OrderFasterEventLog.class);

    private OrderFasterEventLog() {
    }

    public static void startLog(OrdersDto order, String type) {
        log.info("orders_faster " + type + " start, orderId=" + order.getId());
    }

    public static void successLog(OrdersDto order, String type) {
        log.info("orders_faster " + type + " saved, orderId=" + order.getId());
    }

    public static void deleteLog(OrdersDto order, String type) {
        log.info("orders_faster " + type + " deleted, orderId=" + order.getId());
    }
}
