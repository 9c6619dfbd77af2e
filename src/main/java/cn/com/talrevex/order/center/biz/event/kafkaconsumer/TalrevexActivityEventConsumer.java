/*
 * Binds the shared base consumer to TalrevexActivityEvent. Its four overrides return fixed values:
 * pool number 0, the event name, the event class, and a logger named after this class.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.TalrevexActivityEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TalrevexActivityEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(TalrevexActivityEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The string equals the simple name of TalrevexActivityEvent, returned by getEventClass.
        return "TalrevexActivityEvent";
    }

    @Override
    Class getEventClass() {
        return TalrevexActivityEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
