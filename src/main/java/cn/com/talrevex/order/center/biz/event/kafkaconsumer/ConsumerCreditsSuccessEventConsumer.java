/*
 * Supplies the base consumer with the event name "ConsumeCreditsSuccessEvent", the class
 * ConsumerCreditsSuccessEvent, a pool value of 0 and this class's own logger, each through an
 * overridden hook.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.ConsumerCreditsSuccessEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsumerCreditsSuccessEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(ConsumerCreditsSuccessEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        return "ConsumeCreditsSuccessEvent";
    }

    @Override
    Class getEventClass() {
        return ConsumerCreditsSuccessEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }

    @Override
    public synchronized void start() {

    }
}
