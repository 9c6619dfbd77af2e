/*
 * Defines three hooks around order creation: before it, after it succeeds, and when it throws,
 * with one OrdersPluginContext passed to each so an earlier call can leave values for a later one.
 * BlankOrdersPlugin implements all three as no-ops.
 */
package cn.com.talrevex.order.center.biz.plugin;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

import java.util.HashMap;
import java.util.Map;

public interface OrdersPlugin {
	
	/**
	 * Extend this to override only the hooks needed; the rest do nothing.
	 */
	public static class BlankOrdersPlugin implements OrdersPlugin{
		
		@Override
		public void afterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params,
				OrdersPluginContext context) {
		}
		
		@Override
		public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumer,
				String chargeMode, TalrevexEvent.RequestParams params, OrdersPluginContext context)
				throws Exception {
		}
		
		@Override
		public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumer,
				String chargeMode, TalrevexEvent.RequestParams params, Exception exception,
				OrdersPluginContext context) {
		}
	}
	
	public static class OrdersPluginContext{
		
		/**
		 * Backed by a HashMap, so setting an existing key replaces its value, and getAttribute
		 * returns null both for a missing key and for a key stored with null.
		 */
		private Map<String,Object> attributes = new HashMap<String,Object>();
		
		public void setAttribute(String key,Object value){
			attributes.put(key, value);
		}
		
		public Object getAttribute(String key){
			return attributes.get(key);
		}
		
		public void remove(String key){
			attributes.remove(key);
		}
	}

	public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumer, String chargeMode, TalrevexEvent.RequestParams params, OrdersPluginContext context) throws Exception;
	
	public void afterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params, OrdersPluginContext context);
	
	public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumer, String chargeMode, TalrevexEvent.RequestParams params, Exception exception,  OrdersPluginContext context);

}
