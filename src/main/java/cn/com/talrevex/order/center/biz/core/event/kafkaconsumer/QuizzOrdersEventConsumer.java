/*
 * Registers a Spring-managed subclass of TalrevexEventsBaseConsumer for QuizzOrdersEvent. Its
 * overrides give the base consumer an event name string, the event class and a logger. The class
 * has no handling code of its own.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.QuizzOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class QuizzOrdersEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(QuizzOrdersEventConsumer.class);

    private static int pool = 1;//问卷建议线程数量


    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName(){
        return "QuizzOrdersEvent";
    }

    @Override
    Class getEventClass() {
        return QuizzOrdersEvent.class;
    }

    /**
     * The base class gets this class's static logger only through this override.
     */
    @Override
    Logger getLog() {
        return log;
    }
}
