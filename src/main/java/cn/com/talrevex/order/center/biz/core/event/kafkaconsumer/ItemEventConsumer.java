/*
 * A Spring component that ties the base consumer to ItemEvent by overriding four hooks. The class
 * has no other behaviour.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.ItemEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ItemEventConsumer extends TalrevexEventsBaseConsumer{

	private static Logger log = LoggerFactory.getLogger(ItemEventConsumer.class);

	private static int pool=1;
	
	@Override
	int getPool() {
		return 0;
	}

	/**
	 * The name string mirrors the simple name of ItemEvent, which getEventClass returns below.
	 */
	@Override
	String getEventName() {
		return "ItemEvent";
	}

	@Override
	Class getEventClass() {
		return ItemEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}
}
