/*
 * Clears a virtual order's entry from the fast table once the order finishes. During Spring
 * initialization, an anonymous listener is registered with the event register. Its success and
 * fail callbacks both check that the order type is exactly "virtual". If so, they hand the shared
 * thread pool a task that deletes the order's fast entry through the remote service. The other
 * callbacks do nothing.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime.fastOrder;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.remoteservice.RemoteOrdersFasterSimpleService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 虚拟超时实时推送策略，订单成功或失败之后，实时清除超时表
 */
@Component
public class VirtualTimeoutOrderFasterRealTime implements InitializingBean{

	@Autowired
	private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;
	
	@Override
	public void afterPropertiesSet() throws Exception {
		// Registration happens after injection, so the remote service field is already set when a
		// callback's task later reads it through the outer instance.
		TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
			@Override
			public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {
			}

			@Override
			public void onOrderSuccess(final OrdersDto order) {
				if (virtualTimeoutCondition(order)) {
					// getClass() here is the anonymous listener class, so the logged name is the
					// outer class name plus a $ suffix.
					ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderSuccess");
					// The delete runs on the pool, so the thread firing the event does not wait
					// for the remote call; order is final so the task can capture it.
					ThreadPoolTalrevexService.get().submit(new Runnable() {
						@Override
						public void run() {
							// 快速表类型 10：虚拟商品超时订单
							int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 
									10);
							// Only a result of exactly 1 writes the delete log; 0 or any other
							// count passes silently.
							if (ret == 1) {
								OrderFasterEventLog.deleteLog(order, "虚拟商品超时订单");
							}
						}
					}, 1);
				}
			}

			@Override
			public void onOrderFail(final OrdersDto order) {
				if (virtualTimeoutCondition(order)) {
					ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderFail");
					ThreadPoolTalrevexService.get().submit(new Runnable() {
						@Override
						public void run() {
							// 快速表类型 10：虚拟商品超时订单
							int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 
									10);
							if (ret == 1) {
								OrderFasterEventLog.deleteLog(order, "虚拟商品超时订单");
							}
						}
					}, 1);
				}
			}

			@Override
			public void onOrderAuditPass(OrdersDto order) {
			}

			@Override
			public void onOrderAuditReject(OrdersDto order) {
			}
			
			@Override
			public void onLastSendTime(OrdersDto order) {
			}

			private boolean virtualTimeoutCondition(OrdersDto order){
				// The comparison is case-sensitive, so a type of "Virtual" does not qualify and
				// nothing is deleted.
				if (order.getType().equals("virtual")){
					return true;
				}
				return false;
			}
		});
	}
}
