/*
 * A Spring component that adapts the base consumer to TalrevexActivityEvent by overriding its
 * pool, name, class and logger hooks with fixed answers.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.TalrevexActivityEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TalrevexActivityEventConsumer extends TalrevexEventsBaseConsumer {

	private static Logger log = LoggerFactory.getLogger(TalrevexActivityEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	@Override
	String getEventName() {
		return "TalrevexActivityEvent";
	}

	@Override
	Class getEventClass() {
		return TalrevexActivityEvent.class;
	}

	/**
	 * Returns the static logger, so messages logged through it carry this subclass's name.
	 */
	@Override
	Logger getLog() {
		return log;
	}
}
