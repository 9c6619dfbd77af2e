/*
 * Sends task messages at info level to a logger of its own, separate from the logger
 * ThreadPoolTalrevexService uses for task errors.
 */
package cn.com.talrevex.order.center.biz.support;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ThreadPoolTalrevexService 的任务日志
 */
public class ThreadPoolTalrevexServiceLog {

    private static Logger log = LoggerFactory.getLogger(ThreadPoolTalrevexServiceLog.class);

    private ThreadPoolTalrevexServiceLog() {
    }

    public static void info(String message) {
        log.info(message);
    }
}
