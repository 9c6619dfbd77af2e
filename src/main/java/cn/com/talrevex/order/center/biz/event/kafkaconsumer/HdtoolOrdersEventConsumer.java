/*
 * Specializes the base consumer for HdtoolOrdersEvent, answering its four hooks with constants:
 * pool 0, the event's simple name, its class, and this class's static logger.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.HdtoolOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HdtoolOrdersEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(HdtoolOrdersEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The string matches the simple name of HdtoolOrdersEvent, returned below.
        return "HdtoolOrdersEvent";
    }

    @Override
    Class getEventClass() {
        return HdtoolOrdersEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
