/*
 * Deletes faster-order entries of type 1 for successful or failed orders with charge mode "mall"
 * or "api" whose type is not "object", "coupon" or "virtual", but delays each delete. The listener
 * only wraps the delete in a Runnable and queues it with its enqueue time. A single scheduled
 * thread, started in the constructor, moves entries older than one second to the
 * ThreadPoolTalrevexService pool. destroy stops that thread, after which queued entries are no
 * longer submitted.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime.fastOrder;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.domain.Tuple;
import cn.com.talrevex.service.remoteservice.RemoteOrdersFasterSimpleService;

import java.util.Date;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 统计商城和接口的超时订单
 */
@Component
public class TimeoutOrderFasterRealTime implements InitializingBean, DisposableBean {
    @Autowired
    private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;
    /**
     * Single-thread scheduler; as a field initializer it already exists when the constructor body
     * schedules the drain task.
     */
    private ScheduledExecutorService whileService = Executors.newScheduledThreadPool(1);
    /**
     * Thread-safe FIFO shared by the event threads that add entries and the scheduler thread that
     * peeks and polls; each pair holds a delete task and the time it was queued.
     */
    private Queue<Tuple.Tuple2<Runnable, Date>> runnables = new LinkedBlockingQueue<>();

    public TimeoutOrderFasterRealTime() {
        // 每 5 秒把入队超过 1 秒的删除任务提交到线程池
        whileService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The drain first runs 10 s after construction, then 5 s after each run ends. A
                // task queued 0.4 s before a run has age 400 ms and waits; at the next run its age
                // is about 5.4 s, above 1000 ms, so it is submitted.
                Long now = new Date().getTime();
                // The loop stops at the first head entry not older than 1000 ms. peek and poll see
                // the same head because this thread is the only one that removes elements.
                while (!runnables.isEmpty() && now - runnables.peek()._2().getTime() > 1000L) {
                    Runnable r = runnables.poll()._1();
                    // Here this is the anonymous scheduled Runnable, so the logged class name is
                    // that inner class.
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: TimeoutOrderFasterRealTime");
                    ThreadPoolTalrevexService.get().submit(r, 1);
                }
            }
        }, 10, 5, TimeUnit.SECONDS);
    }

    @Override
    public void destroy() throws Exception {
        // shutdown stops future drain runs; entries still in runnables are never handed to the
        // pool afterwards.
        whileService.shutdown();
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {

            }

            @Override
            public void onOrderSuccess(final OrdersDto order) {
                if (timeoutCondition(order)) {
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 1);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "超时订单");
                            }
                        }
                    };
                    // Only queues the task with the current time; the delete runs later, on the
                    // pool, once a drain run finds it older than one second.
                    runnables.add(Tuple.Tuple2.tuple(r, new Date()));
                }
            }

            @Override
            public void onOrderFail(final OrdersDto order) {
                if (timeoutCondition(order)) {
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 1);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "超时订单");
                            }
                        }
                    };
                    // Same deferred delete for failed orders, so success and fail both end in one
                    // queued type 1 delete each.
                    runnables.add(Tuple.Tuple2.tuple(r, new Date()));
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
             * 商城和接口的订单，除去实物、优惠券和虚拟商品
             */
            private boolean timeoutCondition(OrdersDto order) {
                // Only charge mode and type decide, with no item id or supplier check; both must
                // be non-null since equals is called on them. For example, mode "api" with type
                // "object" gives false, and mode "mall" with any type other than the three
                // excluded ones gives true.
                if ((!order.getChargeMode().equals("mall")) && (!order.getChargeMode().equals("api"))) {
                    return false;
                }
                if (order.getType().equals("object") || order.getType().equals("coupon") || order.getType().equals("virtual")) {
                    return false;
                }
                return true;
            }
        });
    }
}
