/*
 * A static front for one SLF4J logger named after this class; the private constructor keeps it
 * from being instantiated.
 */
package cn.com.talrevex.order.center.biz.service.email;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 与支付中心交互的日志
 */
public class PayCenterLog {

    private static Logger log = LoggerFactory.getLogger(PayCenterLog.class);

    private PayCenterLog() {
    }

    public static void info(String message) {
        log.info(message);
    }

    public static void info(String message, Throwable t) {
        // Logs the throwable at info level, not at error level.
        log.info(message, t);
    }

    public static void error(String message, Throwable t) {
        log.error(message, t);
    }
}
