/*
 * Plugs QuizzOrdersEvent into the shared TalrevexEventsBaseConsumer by overriding its hooks with a
 * pool value of 0, the event name string, the event class and this class's own static logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.QuizzOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuizzOrdersEventConsumer extends TalrevexEventsBaseConsumer{
    private static Logger log = LoggerFactory.getLogger(QuizzOrdersEventConsumer.class);
    private static int pool = 1;


    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        return "QuizzOrdersEvent";
    }

    @Override
    Class getEventClass() {
        return QuizzOrdersEvent.class;
    }


    @Override
    Logger getLog() {
        return log;
    }

}
