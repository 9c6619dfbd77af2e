/*
 * Registers a Spring-managed subclass of TalrevexEventsBaseConsumer for SingleLotteryEvent. Its
 * overrides give the base consumer an event name string, the event class and a logger. The class
 * has no handling code of its own.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.SingleLotteryEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SingleLotteryEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(SingleLotteryEventConsumer.class);

    private static int pool = 1;


    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName(){
        return "SingleLotteryEvent";
    }

    /**
     * The event type reaches the base class only through this raw Class return.
     */
    @Override
    Class getEventClass() {
        return SingleLotteryEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
