/*
 * Provides one shared pool of twenty daemon worker threads through the static get method. Callers
 * pass Runnable tasks to submit and get back a Future that holds the task's completion or failure.
 */
package cn.com.talrevex.order.center.biz.service.exchange.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 抽奖类订单扣积分回调所用的线程池（单例）
 */
public class ThreadPoolLotteryService {

    private static final int POOL_SIZE = 20;

    /**
     * Created eagerly when the class loads, so get never returns null and needs no locking.
     */
    private static final ThreadPoolLotteryService INSTANCE = new ThreadPoolLotteryService();

    private final ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
        // Starts at 0, so the first thread is named ThreadPoolLotteryService-0.
        private final AtomicInteger i = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ThreadPoolLotteryService-" + i.getAndIncrement());
            // Daemon threads do not keep the JVM alive when the application exits.
            t.setDaemon(true);
            return t;
        }
    });

    private ThreadPoolLotteryService() {
    }

    public static ThreadPoolLotteryService get() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
