/*
 * Configures the shared base consumer for TalrevexSecondsKillActivityEvent. Each of the four
 * overridden hooks returns a constant: pool number 0, the event name, the event class, and a
 * class-specific logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.TalrevexSecondsKillActivityEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TalrevexSecondsKillActivityEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(TalrevexSecondsKillActivityEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The name matches the simple name of the class that getEventClass returns.
        return "TalrevexSecondsKillActivityEvent";
    }

    @Override
    Class getEventClass() {
        return TalrevexSecondsKillActivityEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
