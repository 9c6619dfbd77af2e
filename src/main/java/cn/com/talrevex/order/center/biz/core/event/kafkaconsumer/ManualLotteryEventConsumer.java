/*
 * Registers a consumer bean for ManualLotteryEvent. The class holds no processing of its own; it
 * only fills in the pool, name, class and logger hooks of the base class.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.ManualLotteryEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ManualLotteryEventConsumer extends TalrevexEventsBaseConsumer{

	private static Logger log = LoggerFactory.getLogger(ManualLotteryEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	@Override
	String getEventName() {
		return "ManualLotteryEvent";
	}

	/**
	 * The return type is a raw Class, so generics do not check which class is returned.
	 */
	@Override
	Class getEventClass() {
		return ManualLotteryEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}

}
