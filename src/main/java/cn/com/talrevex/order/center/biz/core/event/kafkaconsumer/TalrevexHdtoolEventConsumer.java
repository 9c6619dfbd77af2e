/*
 * A consumer bean for TalrevexHdtoolEvent. Its overrides return constants that name the event and
 * its class for the base consumer, and they also hand over this class's logger.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import cn.com.talrevex.order.center.biz.core.event.TalrevexHdtoolEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TalrevexHdtoolEventConsumer extends TalrevexEventsBaseConsumer {

	private static Logger log = LoggerFactory.getLogger(TalrevexHdtoolEventConsumer.class);

	private static int pool=1;

	@Override
	int getPool() {
		return 0;
	}

	/**
	 * The returned name equals the simple class name of TalrevexHdtoolEvent.
	 */
	@Override
	String getEventName() {
		return "TalrevexHdtoolEvent";
	}

	@Override
	Class getEventClass() {
		return TalrevexHdtoolEvent.class;
	}

	@Override
	Logger getLog() {
		return log;
	}
}
