/*
 * A Spring component that adapts the shared base consumer to ConsumeCreditsFailEvent by answering
 * its overridden hooks with a pool value, an event name, an event class and a logger.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ConsumerCreditsFailEventConsumer extends TalrevexEventsBaseConsumer {

	private static Logger log = LoggerFactory.getLogger(ConsumerCreditsFailEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	/**
	 * The returned name matches the simple name of the class returned by getEventClass.
	 */
	@Override
	String getEventName() {
		return "ConsumeCreditsFailEvent";
	}

	@Override
	Class getEventClass() {
		return ConsumeCreditsFailEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}
}
