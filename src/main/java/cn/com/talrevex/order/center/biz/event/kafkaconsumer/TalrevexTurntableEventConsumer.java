/*
 * Binds the shared base consumer to TalrevexTurntableEvent. The four overrides return fixed
 * values: pool 0, the event name, the event class, and this class's own logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.TalrevexTurntableEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TalrevexTurntableEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(TalrevexTurntableEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // GameOrdersEventConsumer returns this same name and class.
        return "TalrevexTurntableEvent";
    }

    @Override
    Class getEventClass() {
        return TalrevexTurntableEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
