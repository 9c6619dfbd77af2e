/*
 * Queues order ids for a later mirror resync and drains that queue on a background scheduler.
 * addNeetSyncOrder puts a message on a static queue. A single-thread scheduled task, started once
 * Spring finishes wiring the bean, polls every message, calls syncByOrderId and logs the outcome.
 * The queue and the executor are static, so every instance of the class shares them. destroy shuts
 * the executor down, and afterPropertiesSet replaces a shut-down executor before it schedules the
 * task.
 */
package cn.com.talrevex.order.center.biz.service.orders.mirror;

import cn.com.talrevex.order.center.api.dto.orders.OrderSyncMessage;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * orderId同步修复线程
 *
 */
@Component
public class OrdersSyncFixThread implements InitializingBean, DisposableBean {

    private static Logger log = LoggerFactory.getLogger(OrdersSyncFixThread.class);
    private static ScheduledExecutorService es = Executors.newScheduledThreadPool(1);
    private static ConcurrentLinkedQueue<OrderSyncMessage> queue = new ConcurrentLinkedQueue<OrderSyncMessage>();

    @Autowired
    private OrdersMirrorSyncService ordersMirrorSyncService;

    @Override
    public void afterPropertiesSet() throws Exception {
        if (es.isShutdown()) {
            es = Executors.newScheduledThreadPool(1);
        }
        es.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Only this one scheduler thread polls, so after the isEmpty check poll returns a
                // message. An exception thrown from the sync call stops all later runs of this
                // task.
                while (!queue.isEmpty()) {
                    OrderSyncMessage msg = queue.poll();
                    boolean success = ordersMirrorSyncService.syncByOrderId(msg.getOrderId(), msg.getConsumerId());
                    if (!success) {
                        log.error("orderId=" + msg.getOrderId() + " sync fail");
                    } else {
                        log.error("orderId=" + msg.getOrderId() + " sync success");
                    }
                }
            }
        }, 3000, 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public void destroy() throws Exception {
        es.shutdown();
    }

    public void addNeetSyncOrder(Long orderId, Long consumerId) {
        log.error("orderId=" + orderId + " add queue");
        OrderSyncMessage msg = new OrderSyncMessage();
        msg.setOrderId(orderId);
        msg.setConsumerId(consumerId);
        queue.offer(msg);
    }

}
