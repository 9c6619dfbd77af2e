/*
 * Writes credit-query messages with their throwable at info level, not error, through a logger
 * named after this class.
 */
package cn.com.talrevex.order.center.biz.service.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 向开发者查询积分的日志
 */
public class QueryCreditsLog {

    private static Logger log = LoggerFactory.getLogger(QueryCreditsLog.class);

    private QueryCreditsLog() {
    }

    public static void info(String message, Throwable t) {
        log.info(message, t);
    }
}
