/*
 * Plugs OperatingActivityEvent into the base consumer. All four overrides return either constants
 * or the static logger, and the class reads no per-instance state.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.OperatingActivityEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class OperatingActivityEventConsumer extends TalrevexEventsBaseConsumer {

	private static Logger log = LoggerFactory.getLogger(OperatingActivityEventConsumer.class);

	private static int pool=1;
	
	@Override
	int getPool() {
		return 0;
	}

	/**
	 * The name matches the simple name of the class returned by getEventClass.
	 */
	@Override
	String getEventName() {
		return "OperatingActivityEvent";
	}

	@Override
	Class getEventClass() {
		return OperatingActivityEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}
}
