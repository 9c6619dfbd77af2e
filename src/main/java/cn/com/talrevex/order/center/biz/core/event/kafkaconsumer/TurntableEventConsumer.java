/*
 * Registers a Spring-managed subclass of TalrevexEventsBaseConsumer for TurntableEvent. Its
 * overrides supply an event name string, the event class and a logger. The class has no handling
 * code of its own.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.TurntableEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TurntableEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(TurntableEventConsumer.class);

    private static int pool = 1;


    @Override
    int getPool() {
        return 0;
    }

    /**
     * The returned string is spelled TurnTableEvent, with a capital T that the class name lacks.
     */
    @Override
    String getEventName(){
        return "TurnTableEvent";
    }

    @Override
    Class getEventClass() {
        return TurntableEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
