/*
 * A Spring-registered consumer for TalrevexSingleLotteryEvent. Its overrides answer the base class
 * with constant settings and its own static logger, and all other behaviour comes from the base
 * class.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.TalrevexSingleLotteryEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TalrevexSingleLotteryEventConsumer extends TalrevexEventsBaseConsumer{

	private static Logger log = LoggerFactory.getLogger(TalrevexSingleLotteryEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	/**
	 * The name mirrors the simple name of TalrevexSingleLotteryEvent.
	 */
	@Override
	String getEventName() {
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
