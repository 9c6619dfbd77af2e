/*
 * Stores the request's user agent and its "transfer" cookie as extra properties of each non-API
 * order once that order is created. The anonymous plugin builds an OrdersExtraDto and hands it to
 * the extras service under the "orders" key. The plugin is added to the shared plugin register
 * once Spring has injected that service.
 */
package cn.com.talrevex.order.center.biz.plugin.impl.plugin_impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.orders_extra.OrdersExtraService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrdersExtraPlugin  implements InitializingBean{
	
	@Autowired
	private OrdersExtraService ordersExtraService;
	
	/**
	 * Returns the value of the first cookie named "transfer", or null when the request has no
	 * cookies or none of them matches.
	 */
	private String getTransfer(HttpServletRequest request){
		Cookie[] cs = request.getCookies();
		if(cs!=null){
			for(Cookie c:cs){
				if("transfer".equals(c.getName())){
					return c.getValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * Does the same lookup through the event's request params; null params give null.
	 */
	private String getTransfer(TalrevexEvent.RequestParams params){
        if(params!=null){
            return params.getCookies("transfer");
        }
    
		return null;
	}
	
	/**
	 * 非api订单创建后保存UA和transfer信息
	 */
	private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {
		@Override
		public void afterOrderCreate(OrdersDto order, TalrevexEvent.RequestParams params,
				OrdersPlugin.OrdersPluginContext context) {
			if(!"api".equals(order.getChargeMode())){
				work(order, params);
			}
		}
		
		private void work(OrdersDto order, TalrevexEvent.RequestParams params) {
			OrdersExtraDto oe = new OrdersExtraDto();
			oe.setUserAgent(params.getUserAgent());
			oe.setTransfer(getTransfer(params));
			// The update is keyed by the order id; the transfer value is null when the cookie is
			// absent.
			ordersExtraService.updateOrdersExtraProperty(order.getId(), "orders", oe);
		}
	};

	@Override
	public void afterPropertiesSet() throws Exception {
		TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
	}


}
