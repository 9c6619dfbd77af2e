/*
 * Supplies the base consumer with constant settings for NgameOrdersEvent: pool number 0, the event
 * name, the event class, and a logger named after this consumer.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.NgameOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NgameOrdersEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(NgameOrdersEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The name stays in step with NgameOrdersEvent, which getEventClass returns.
        return "NgameOrdersEvent";
    }

    @Override
    Class getEventClass() {
        return NgameOrdersEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
