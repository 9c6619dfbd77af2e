/*
 * A Spring bean that binds the base consumer to GameOrdersEvent; each override returns either a
 * constant or this class's static logger.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.GameOrdersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GameOrdersEventConsumer extends TalrevexEventsBaseConsumer{

	private static Logger log = LoggerFactory.getLogger(GameOrdersEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	@Override
	String getEventName() {
		return "GameOrdersEvent";
	}

	/**
	 * Class is used as a raw type, so nothing at compile time ties the class returned here to the
	 * name string above.
	 */
	@Override
	Class getEventClass() {
		return GameOrdersEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}
}
