/*
 * Removes an order's waiting-audit entry from the fast table as soon as the order is decided. The
 * listener is built in a field initializer and registered with the event register once Spring
 * calls afterPropertiesSet. Four callbacks share the same path: success, fail, audit pass and
 * audit reject. When the order carries a non-blank audit status, each one submits a pool task that
 * deletes the order's type-6 fast entry and logs only when the remote call returns 1. The create
 * and last-send-time callbacks are empty, so those events leave the fast table untouched.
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

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 等待审核订单实时推送策略，订单状态变化之后，实时清除快速表
 */
@Component
public class WaitAuditOrderFastRealTime implements InitializingBean{

	@Autowired
	private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;
	
	@Override
	public void afterPropertiesSet() throws Exception {
		// Java runs field initializers during construction, so ordersEventLister is already
		// non-null when Spring reaches this method.
		TalrevexEventsRegister.get().registOrdersEvent(ordersEventLister);
	}

	/**
	 * The anonymous listener reads remoteOrdersFasterSimpleService through the outer instance only
	 * when a task runs. It therefore sees the injected value even though the listener itself is
	 * built before injection.
	 */
	private OrdersEvent.OrdersEventListener ordersEventLister = new OrdersEvent.OrdersEventListener() {
		@Override
		public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {
		}
		@Override
		public void onOrderSuccess(final OrdersDto order) {
			if (waitAuditCondition(order)) {
				// getClass() resolves to the anonymous listener class, so the logged class name
				// carries a $ suffix.
				ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderSuccess");
				// The order parameter is final so the task can capture it; the remote delete then
				// runs off the event thread.
				ThreadPoolTalrevexService.get().submit(new Runnable() {
					@Override
					public void run() {
						// 快速表类型 6：等待审核订单
						int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 
								6);
						// A return of exactly 1 is the only case logged; any other count produces
						// no delete log.
						if (ret == 1) {
							OrderFasterEventLog.deleteLog(order, "审核");
						}
					}
				}, 1);
			}
		}

		@Override
		public void onOrderFail(final OrdersDto order) {
			if (waitAuditCondition(order)) {
				ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderFail");
				ThreadPoolTalrevexService.get().submit(new Runnable() {
					@Override
					public void run() {
						// 快速表类型 6：等待审核订单
						int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 
								6);
						if (ret == 1) {
							OrderFasterEventLog.deleteLog(order, "审核");
						}
					}
				}, 1);
			}
		}

		@Override
		public void onOrderAuditPass(final OrdersDto order) {
			if (waitAuditCondition(order)) {
				ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderAuditPass");
				ThreadPoolTalrevexService.get().submit(new Runnable() {
					@Override
					public void run() {
						// 快速表类型 6：等待审核订单
						int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 
								6);
						if (ret == 1) {
							OrderFasterEventLog.deleteLog(order, "审核");
						}
					}
				}, 1);
			}
		}

		@Override
		public void onOrderAuditReject(final OrdersDto order) {
			if (waitAuditCondition(order)) {
				ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderAuditReject");
				ThreadPoolTalrevexService.get().submit(new Runnable() {
					@Override
					public void run() {
						// 快速表类型 6：等待审核订单
						int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 
								6);
						if (ret == 1) {
							OrderFasterEventLog.deleteLog(order, "审核");
						}
					}
				}, 1);
			}
		}
		
		@Override
		public void onLastSendTime(OrdersDto order) {
		}

		// isNotBlank is false for null, empty and whitespace-only text, so an audit status of " "
		// skips the delete. Any other content qualifies regardless of its value.
		private boolean waitAuditCondition(OrdersDto order){
			if (StringUtils.isNotBlank(order.getAuditStatus())){
				return true;
			}
			return false;
		}
	};
}
