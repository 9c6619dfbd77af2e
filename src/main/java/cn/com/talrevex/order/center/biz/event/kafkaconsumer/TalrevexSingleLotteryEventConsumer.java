/*
 * Specializes the base consumer for TalrevexSingleLotteryEvent. Its four hook overrides return
 * pool number 0, the event name, the event class, and a static logger named after this class.
 */
package cn.com.talrevex.order.center.biz.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.event.TalrevexSingleLotteryEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TalrevexSingleLotteryEventConsumer extends TalrevexEventsBaseConsumer {
    private static Logger log = LoggerFactory.getLogger(TalrevexSingleLotteryEventConsumer.class);
    private static int pool = 1;
    @Override
    int getPool() {
        return 0;
    }

    @Override
    String getEventName() {
        // The string equals the simple name of the class returned below.
        return "TalrevexSingleLotteryEvent";
    }

    @Override
    Class getEventClass() {
        return TalrevexSingleLotteryEvent.class;
    }

    @Override
    Logger getLog() {
        return log;
    }
}
