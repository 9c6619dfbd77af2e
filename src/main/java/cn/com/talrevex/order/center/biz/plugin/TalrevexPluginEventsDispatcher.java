/*
 * Runs every registered OrdersPlugin hook in registration order, through one shared static
 * instance. Each trigger copies the register's list first, so a plugin added or removed during a
 * pass does not change that pass. The after-create and exception hooks log a plugin's failure and
 * move on; before-create lets a failure stop the loop.
 */
package cn.com.talrevex.order.center.biz.plugin;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * duiba插件事件分发器
 *
 */
public class TalrevexPluginEventsDispatcher {

	private static Logger log = LoggerFactory.getLogger(TalrevexPluginEventsDispatcher.class);
	private static TalrevexPluginEventsDispatcher dispatcher = new TalrevexPluginEventsDispatcher();
	
	public static TalrevexPluginEventsDispatcher get() {
		return dispatcher;
	}

	public void triggerAfterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params,
			OrdersPlugin.OrdersPluginContext context) {
		for (OrdersPlugin p : new ArrayList<OrdersPlugin>(
				TalrevexPluginRegister.get().plugins)) {
			try {
				p.afterOrderCreate(order, params, context);
			} catch (Exception e) {
				// The log names the plugin class so the failing one can be found, and the loop
				// then continues with the next plugin.
				log.error(p.getClass().getName() + " process error", e);
			}
		}
	}

	public void triggerBeforeOrderCreate(ItemKey itemKey, ConsumerDO consumer,
			String chargeMode, TalrevexEvent.RequestParams params, OrdersPlugin.OrdersPluginContext context) throws Exception {
		for (OrdersPlugin p : new ArrayList<OrdersPlugin>(
				TalrevexPluginRegister.get().plugins)) {
			// No catch here: the first plugin that throws ends the loop, later plugins are not
			// called, and the exception goes to the caller of triggerBeforeOrderCreate.
			p.beforeOrderCreate(itemKey, consumer, chargeMode, params, context);
		}
	}

	public void triggerOnOrderCreateException(ItemKey itemKey,
			ConsumerDO consumer, String chargeMode, TalrevexEvent.RequestParams params,
			Exception exception, OrdersPlugin.OrdersPluginContext context) {
		for (OrdersPlugin p : new ArrayList<OrdersPlugin>(
				TalrevexPluginRegister.get().plugins)) {
			try {
				p.onOrderCreateException(itemKey, consumer, chargeMode, params, exception, context);
			} catch (Exception e) {
				log.error(p.getClass().getName() + " process error", e);
			}
		}
	}

}
