/*
 * Plugs QuestionOrdersEvent into the shared TalrevexEventsBaseConsumer by overriding its hooks
 * with a pool value of 0, the event name string, the event class and this class's own static
 * logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.QuestionOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuestionOrdersEventConsumer  extends  TalrevexEventsBaseConsumer{
    private static Logger log = LoggerFactory.getLogger(QuestionOrdersEventConsumer.class);
    private static int pool = 1;


    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        return "QuestionOrdersEvent";
    }

    @Override
    Class getEventClass() {
        return QuestionOrdersEvent.class;
    }


    @Override
    Logger getLog() {
        return log;
    }

}
