/*
 * Runs submitted tasks on one process-wide pool of 20 daemon threads. The pool's queue orders
 * waiting tasks by priority, then by submit order. submit wraps each task in a PriorityTask
 * stamped from a shared counter; the queue compares these wrappers, and each wrapper logs any
 * RuntimeException its task throws.
 */
package cn.com.talrevex.order.center.biz.support;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件监听与分发共用的线程池（单例）。submit 的 priority 越小越先执行（订单事件用 1，活动事件用 5），
 * 同一优先级按提交顺序执行
 */
public class ThreadPoolTalrevexService {

    private static final Logger log = LoggerFactory.getLogger(ThreadPoolTalrevexService.class);

    private static final int POOL_SIZE = 20;

    private static final ThreadPoolTalrevexService INSTANCE = new ThreadPoolTalrevexService();

    private final AtomicLong sequence = new AtomicLong();

    /**
     * Core and maximum size are equal and the queue is unbounded, so the pool never grows past 20
     * threads, execute rejects nothing before shutdown, and the 60-second keep-alive never
     * applies. Priority orders only the tasks that wait: while fewer than 20 threads exist, a new
     * task starts its own thread at once.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 60L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
        private final AtomicInteger i = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ThreadPoolTalrevexService-" + i.getAndIncrement());
            // Daemon threads let the JVM exit with tasks still queued, and those tasks are
            // dropped.
            t.setDaemon(true);
            return t;
        }
    });

    private ThreadPoolTalrevexService() {
    }

    public static ThreadPoolTalrevexService get() {
        return INSTANCE;
    }

    /**
     * Example: with all threads busy, tasks queued as (priority 5, seq 7), (1, 9) and (1, 8) run
     * as seq 8, then 9, then 7.
     */
    public void submit(Runnable task, int priority) {
        executor.execute(new PriorityTask(task, priority, sequence.getAndIncrement()));
    }

    private static class PriorityTask implements Runnable, Comparable<PriorityTask> {
        private final Runnable task;
        private final int priority;
        private final long seq;

        PriorityTask(Runnable task, int priority, long seq) {
            this.task = task;
            this.priority = priority;
            this.seq = seq;
        }

        @Override
        public void run() {
            // Catching logs the failure through this class's logger and keeps the worker thread
            // alive; an Error is not caught.
            try {
                task.run();
            } catch (RuntimeException e) {
                log.error("task error", e);
            }
        }

        @Override
        public int compareTo(PriorityTask o) {
            if (priority != o.priority) {
                return Integer.compare(priority, o.priority);
            }
            return Long.compare(seq, o.seq);
        }
    }
}
