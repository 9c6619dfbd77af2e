/*
 * Configures the shared base consumer for OperatingActivityEvent. The four overridden hooks return
 * pool 0, the event name, the event class, and a static logger for this class.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.OperatingActivityEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperatingActivityEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(OperatingActivityEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The string matches the simple name of the class returned by getEventClass.
        return "OperatingActivityEvent";
    }

    @Override
    Class getEventClass() {
        return OperatingActivityEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
