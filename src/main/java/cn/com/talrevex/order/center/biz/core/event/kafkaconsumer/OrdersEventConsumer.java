/*
 * A subclass of the base consumer for OrdersEvent, created by Spring. It reports the event name,
 * event class and logger through its overridden hooks.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class OrdersEventConsumer extends TalrevexEventsBaseConsumer {

    private static Logger log = LoggerFactory.getLogger(OrdersEventConsumer.class);

    private static int pool=1;
	@Override
	int getPool() {
		return 0;
	}

	@Override
	String getEventName() {
		return "OrdersEvent";
	}

	/**
	 * Because the return type is a raw Class, any class could be returned here without a compile
	 * error.
	 */
	@Override
	Class getEventClass() {
		return OrdersEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}
}
