/*
 * Reports mall coupon orders to anti-cheat services at three points of the order life cycle. One
 * listener field is registered in afterPropertiesSet. Create and fail events go to the check
 * service and success events go to the alarm service, each with an OrderParams filled from the
 * same nine order fields. Every callback first skips platform-type goods orders, then continues
 * only when the charge mode is "mall" and the type is "coupon". Failures additionally need a
 * creation day equal to today. Each anti-cheat call's exception is logged with the order id and
 * swallowed.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.anticheat.domain.OrderParams;
import cn.com.talrevex.anticheat.service.AnticheatAlarmService;
import cn.com.talrevex.anticheat.service.AnticheatCheckService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.util.Date;

import net.rubyeye.xmemcached.MemcachedClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 更新防作弊系统实时数据监听器
 *
 */
@Component
public class AnticheatExchangeRealtime implements InitializingBean {

	private static Logger log = LoggerFactory.getLogger(AnticheatExchangeRealtime.class);

	@Autowired
	private MemcachedClient memcachedClient;

	@Autowired
	private AnticheatCheckService anticheatCheckService;

	@Autowired
	private AnticheatAlarmService anticheatAlarmService;

	/**
	 * 是否为平台类商品订单
	 */
	private boolean isPlatformCouponGoodsOrder(OrdersDto order) {
		// A null type int counts as non-platform, so the order goes on to the mall and coupon
		// filter.
		if (order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()) {
			return true;
		}
		return false;
	}

	// platform的商品不需要去调防作弊接口
	private OrdersEvent.OrdersEventListener listener = new OrdersEvent.OrdersEventListener() {
		// Success is the only event routed to the alarm service rather than the check service.
		@Override
		public void onOrderSuccess(OrdersDto order) {
			if (isPlatformCouponGoodsOrder(order)) {
				return;
			}
			if ("mall".equals(order.getChargeMode()) && "coupon".equals(order.getType())) {
				// These nine setters are repeated in all three callbacks. When adding a field,
				// keep the three copies in step so every anti-cheat call sees the same shape.
				OrderParams oParams = new OrderParams();
				oParams.setOrderId(order.getId());
				oParams.setDeveloperId(order.getDeveloperId());
				oParams.setAppId(order.getAppId());
				oParams.setConsumerId(order.getConsumerId());
				oParams.setItemId(order.getItemId());
				oParams.setAppItemId(order.getAppItemId());
				oParams.setCouponId(order.getCouponId());
				oParams.setDeveloperBizId(order.getDeveloperBizId());
				oParams.setIp(order.getIp());
				try {
					anticheatAlarmService.onOrderSuccess(oParams);
				} catch (Exception e) {
					log.error("\u9632\u4f5c\u5f0a\uff0c\u8ba2\u5355\u6210\u529f\u540e\u8bf7\u6c42\u9632\u4f5c\u5f0a\u7cfb\u7edf\u66f4\u65b0\u6570\u636e\u5f02\u5e38\uff0corderId=" + order.getId(), e);
				}
			}
		}

		@Override
		public void onOrderFail(OrdersDto order) {
			if (isPlatformCouponGoodsOrder(order)) {
				return;
			}
			// Literal-first equals means a null charge mode or type simply fails the filter.
			if ("mall".equals(order.getChargeMode()) && "coupon".equals(order.getType())) {
				// 只处理当天创建的订单
				if (DateUtils.getDayStr(new Date()).equals(DateUtils.getDayStr(order.getGmtCreate()))) {
					OrderParams oParams = new OrderParams();
					oParams.setOrderId(order.getId());
					oParams.setDeveloperId(order.getDeveloperId());
					oParams.setAppId(order.getAppId());
					oParams.setConsumerId(order.getConsumerId());
					oParams.setItemId(order.getItemId());
					oParams.setAppItemId(order.getAppItemId());
					oParams.setCouponId(order.getCouponId());
					oParams.setDeveloperBizId(order.getDeveloperBizId());
					oParams.setIp(order.getIp());
					try {
						anticheatCheckService.onOrderFail(oParams);
					} catch (Exception e) {
						log.error("\u9632\u4f5c\u5f0a\uff0c\u8ba2\u5355\u5931\u8d25\u540e\u8bf7\u6c42\u9632\u4f5c\u5f0a\u7cfb\u7edf\u66f4\u65b0\u6570\u636e\u5f02\u5e38\uff0corderId=" + order.getId(), e);
					}
				}
			}
		}

		// Uses the same platform and mall-coupon filters as success, with no same-day rule. The
		// request parameters are not passed on.
		@Override
		public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {
			if (isPlatformCouponGoodsOrder(order)) {
				return;
			}
			if ("mall".equals(order.getChargeMode()) && "coupon".equals(order.getType())) {
				OrderParams oParams = new OrderParams();
				oParams.setOrderId(order.getId());
				oParams.setDeveloperId(order.getDeveloperId());
				oParams.setAppId(order.getAppId());
				oParams.setConsumerId(order.getConsumerId());
				oParams.setItemId(order.getItemId());
				oParams.setAppItemId(order.getAppItemId());
				oParams.setCouponId(order.getCouponId());
				oParams.setDeveloperBizId(order.getDeveloperBizId());
				oParams.setIp(order.getIp());
				try {
					anticheatCheckService.onOrderCreate(oParams);
				} catch (Exception e) {
					log.error("\u9632\u4f5c\u5f0a\uff0c\u521b\u5efa\u8ba2\u5355\u540e\u8bf7\u6c42\u9632\u4f5c\u5f0a\u7cfb\u7edf\u66f4\u65b0\u6570\u636e\u5f02\u5e38\uff0corderId=" + order.getId(), e);
				}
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
	};

	/**
	 * Appends the order id to a fixed prefix. For example, 42 gives "103-uaorder-42" and a null id
	 * gives "103-uaorder-null".
	 */
	public static String getUaTempSaveKey(Long oid) {
		return "103-uaorder-" + oid;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// The listener field is initialised before this runs, so a non-null instance is
		// registered.
		TalrevexEventsRegister.get().registOrdersEvent(listener);
	}
}
