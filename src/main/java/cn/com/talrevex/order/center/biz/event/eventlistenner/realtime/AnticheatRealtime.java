/*
 * Writes an exchange log when mall orders of type coupon or object are created. The listener is an
 * anonymous class built and registered inside afterPropertiesSet, so no field holds it. Only
 * onOrderCreate acts, and it skips platform-type goods orders first. There is no try/catch, so an
 * exception from insertExchangeLog propagates out of the callback to its dispatcher.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.temp.AnticheatService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 防作弊相关实时订单监听器
 *
 */
@Component
public class AnticheatRealtime implements InitializingBean {

	@Autowired
	private AnticheatService anticheatService;

	/**
	 * 是否为平台类商品订单
	 */
	private boolean isPlatformCouponGoodsOrder(OrdersDto order) {
		// A null type int is treated as a non-platform order.
		if (order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()) {
			return true;
		}
		return false;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

			@Override
			public void onOrderSuccess(OrdersDto order) {		
			}

			@Override
			public void onOrderFail(OrdersDto order) {				
			}

			@Override
			public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {
				if (isPlatformCouponGoodsOrder(order)) {
					return;
				}
				// Unlike the exchange listener, object orders are logged too and the request
				// parameters are passed on. For example, mall plus virtual is not logged.
				if ("mall".equals(order.getChargeMode()) && ("coupon".equals(order.getType()) || "object".equals(order.getType()))) {
					anticheatService.insertExchangeLog(order, requestParams);
				}
			}

			@Override
			public void onLastSendTime(OrdersDto order) {			
			}

			@Override
			public void onOrderAuditPass(OrdersDto order) {
			}

			@Override
			public void onOrderAuditReject(OrdersDto order) {
			}

		});
	}
}
