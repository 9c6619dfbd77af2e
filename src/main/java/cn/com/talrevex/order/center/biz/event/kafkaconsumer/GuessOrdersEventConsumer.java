/*
 * Configures the shared base consumer for GuessOrdersEvent through four overridden hooks. They
 * return pool number 0, the matching event name and class, and a logger named after this class.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.GuessOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GuessOrdersEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(GuessOrdersEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // Keep this string in step with the class returned by getEventClass.
        return "GuessOrdersEvent";
    }

    @Override
    Class getEventClass() {
        return GuessOrdersEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
