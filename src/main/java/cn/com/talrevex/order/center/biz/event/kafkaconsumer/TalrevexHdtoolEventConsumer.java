/*
 * Adapts the base consumer to TalrevexHdtoolEvent. The overridden hooks return constants: pool 0,
 * the event name, the event class, and this consumer's static logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.TalrevexHdtoolEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TalrevexHdtoolEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(TalrevexHdtoolEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // Keep this string in step with the class returned by getEventClass.
        return "TalrevexHdtoolEvent";
    }

    @Override
    Class getEventClass() {
        return TalrevexHdtoolEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
