/*
 * Adds successful orders to a per-app marquee list. The listener registered in afterPropertiesSet
 * acts only on success. It skips platform-type goods orders, then passes the app id and order id
 * to the marquee service when the relation type is 0 or 1. All other callbacks are empty.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.temp.ChomeMarqueeService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 台前跑马灯实时订单监听器
 *
 */
@Component
public class ChomeMarqueeRealtime implements InitializingBean {
	@Autowired
	private ChomeMarqueeService chomeMarqueeService;

	/**
	 * 是否为平台类商品订单
	 */
	private boolean isPlatformCouponGoodsOrder(OrdersDto order) {
		// A null type int counts as non-platform.
		if(order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()){
			return true;
        }
		return false;
	}
	@Override
	public void afterPropertiesSet() throws Exception {
		TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

			@Override
			public void onOrderSuccess(OrdersDto order) {
				// The platform check runs before the null test below, so the order must already be
				// non-null here.
				if(isPlatformCouponGoodsOrder(order)){
					return ;
				}
				// For example, an order with relationType 2 is not added.
				if (order != null && (0 == order.getRelationType() || 1 == order.getRelationType())) {
					// 只有relationType为0或1的订单才加入跑马灯
					chomeMarqueeService.addAppMarqueeOrderIds(order.getAppId(), order.getId());
				}
			}

			@Override
			public void onOrderFail(OrdersDto order) {
			}

			@Override
			public void onOrderCreate(OrdersDto order,TalrevexEvent.RequestParams requestParams) {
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
