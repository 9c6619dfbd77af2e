/*
 * Adapts the shared base consumer to ConsumeCreditsFailEvent by overriding its four hooks. Each
 * hook returns a fixed value: pool number 0, the event name, the event class, and this class's own
 * logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.ConsumeCreditsFailEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsumerCreditsFailEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(ConsumerCreditsFailEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The name string equals the simple name of the class returned by getEventClass.
        return "ConsumeCreditsFailEvent";
    }

    @Override
    Class getEventClass() {
        return ConsumeCreditsFailEvent.class;
    }

    @Override
    Logger getLog() {
        // Returns the static logger, so every instance logs under this class's name.
        return log;
    }
}
