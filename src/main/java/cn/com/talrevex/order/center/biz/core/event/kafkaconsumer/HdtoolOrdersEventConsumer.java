/*
 * Supplies the base consumer with fixed settings for HdtoolOrdersEvent through overridden hooks: a
 * pool value, the event name, the event class and a logger for this class.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.HdtoolOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class HdtoolOrdersEventConsumer extends TalrevexEventsBaseConsumer{


	private static Logger log = LoggerFactory.getLogger(HdtoolOrdersEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	/**
	 * This text is the same as the simple class name of HdtoolOrdersEvent.
	 */
	@Override
	String getEventName() {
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
