/*
 * Writes credit-deduction messages at info level, with an optional throwable, through a logger
 * named after this class; the class has no instances.
 */
package cn.com.talrevex.order.center.biz.service.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 向开发者扣积分的日志
 */
public class ConsumeCreditsLog {

    private static Logger log = LoggerFactory.getLogger(ConsumeCreditsLog.class);

    private ConsumeCreditsLog() {
    }

    public static void info(String message) {
        log.info(message);
    }

    public static void info(String message, Throwable t) {
        log.info(message, t);
    }
}
