/*
 * Creates coupon orders in two phases. createCouponOrder builds an OrdersDto from the item key and
 * charge mode, and chargeMode decides the credits and whether an audit is needed. It then rejects
 * orders that need cash payment, stores the order through takeOrderIntimes and publishes an
 * OrderCreateContext with the couponId to the coupon-order-create topic. asynCreate works on an
 * order that already has an id. It runs the before-create plugins, which may replace the coupon
 * id, stores that id and, for mall orders, writes an exchange record. It then deducts credits and
 * pushes the order to complete or failed through createFlowWorker and flowworkEngine. Any failure
 * in asynCreate ends with the order forced to failed instead of being thrown to the caller.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.ActualPriceCalculateBo;
import cn.com.talrevex.order.center.biz.bo.OrderToolBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.CouponOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OrderCreateBaseBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginEventsDispatcher;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.order.center.biz.tool.TimeProfile;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.CouponBatchDO;
import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponBatchService;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CouponOrderCreateBoImpl extends OrderCreateBaseBo implements CouponOrderCreateBo {

	private static Logger log = LoggerFactory.getLogger(CouponOrderCreateBoImpl.class);

	/**
	 * Used only on the "mall" path to work out the credits the consumer pays.
	 */
	@Resource
	private RemotePreStockService remotePreStockService;
	@Autowired
	private ActualPriceCalculateBo actualPriceCalculateBo;
	@Autowired
	private OrderToolBo orderToolBo;
	@Autowired
	private RemoteCouponBatchService remoteCouponBatchService;
	@Autowired
	private RemoteCouponService remoteCouponService;
	@Autowired
	private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;

	@Autowired
	private CreateFlowWorker createFlowWorker;
	@Autowired
	private OrdersTextChangeService ordersTextChangeService;
	@Autowired
	private TalrevexEventsDispatcher talrevexEventsDispatcher;

	@Override
	public OrdersDto createCouponOrder(TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key, String chargeMode, String developerBizId, Long couponId, Long relationId,
									   Integer relationType) throws Exception {

		// The price depends on the key alone, and the same value goes into the published context
		// further down.
		Integer actualPrice = actualPriceCalculateBo.calculateNormalActualPrice(key);

		OrdersDto order = new OrdersDto(true);

		order.setIp(params.getIp());
		order.setChargeMode(chargeMode);
		order.setDeveloperBizId(developerBizId);
		order.setConsumerId(consumer.getId());
		order.setAppId(key.getApp().getId());
		order.setDeveloperId(key.getApp().getDeveloperId());
		order.setCouponId(couponId);
		// A coupon order is always for a single unit.
		order.setQuantity(1);
		order.setStatus("create");
		order.setType("coupon");
		order.setActualPrice(actualPrice);
		order.setRelationType(relationType);
		order.setRelationId(relationId);

		// Only "mall" charges credits and can put the order into audit. Each listed activity
		// source sets credits to 0. Any other chargeMode throws before anything is stored.
		if ("api".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("mall".equals(chargeMode)) {
			// A null degree is passed, so credits are worked out from the key alone.
			Long credits = remotePreStockService.calculateCreditsByItemKeyAndDegree(key, null);
			order.setCredits(credits);

			// Self app items go to audit by their own op-type flag 4. Other items go to audit when
			// orderToolBo finds the order over the app's threshold.
			if (key.isSelfAppItemMode()) {
				AppItemDO appItem = key.getAppItem();
				if (appItem.isOpTypeAppItem(4)) {
					order.setAuditStatus("wait");
				}
			} else {
				if (orderToolBo.isOverThreshold(order, key.getApp())) {
					order.setAuditStatus("wait");
				}
			}
		} else if ("turntable".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("singlelottery".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("hdtool".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("game".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("question".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("quizz".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("ngame".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("guess".equals(chargeMode)) {
			order.setCredits(0L);
		} else if ("activity".equals(chargeMode)) {
			order.setCredits(0L);
		} else {
			throw new RuntimeException("不存在此来源");
		}

		// Item and app item ids are copied whenever present, whatever the mode chosen below.
		if (key.getItem() != null) {
			order.setItemId(key.getItem().getId());
		}
		if (key.getAppItem() != null) {
			order.setAppItemId(key.getAppItem().getId());
		}

		// The mode picks where the face price and brief come from, and a null face price becomes
		// 0. Duibaapp-item mode prefers a non-blank app item title and falls back to the item
		// name. A key with no mode throws.
		if (key.isItemMode()) {
			order.setBrief(key.getItem().getName());
			Integer facePrice = key.getItem().getFacePrice();
			if (facePrice == null) {
				facePrice = 0;
			}
			order.setFacePrice(facePrice);

		} else if (key.isSelfAppItemMode()) {
			Integer facePrice = key.getAppItem().getFacePrice();
			if (facePrice == null) {
				facePrice = 0;
			}
			order.setFacePrice(facePrice);
			order.setBrief(key.getAppItem().getTitle());
		} else if (key.isTalrevexAppItemMode()) {
			Integer facePrice = key.getItem().getFacePrice();
			if (facePrice == null) {
				facePrice = 0;
			}
			order.setFacePrice(facePrice);
			if (StringUtils.isNotBlank(key.getAppItem().getTitle())) {
				order.setBrief(key.getAppItem().getTitle());
			} else {
				order.setBrief(key.getItem().getName());
			}
		} else {
			throw new RuntimeException("不存在此类型");
		}

		// Any actual price of 0 or below counts as nothing to pay.
		if (order.getActualPrice() > 0) {
			order.setPayStatus("wait_pay");
		} else {
			order.setPayStatus("none");
		}

		// A positive talrevex price or consumer price aborts creation with an exception. Both checks
		// come before takeOrderIntimes, so such an order is never stored.
		if (order.getTalrevexActualPrice() > 0) {
			order.setTalrevexPayStatus("wait_pay");
			throw new Exception("非兑吧付费商品");
		} else {
			order.setTalrevexPayStatus("none");
		}
		if (order.getConsumerPayPrice() > 0) {
			order.setSubOrderType("amb");
			order.setConsumerPayStatus("wait_pay");
			throw new Exception("非加钱购商品");
		} else {
			order.setConsumerPayStatus("none");
		}

		// After this call the order's id is read for the context below.
		takeOrderIntimes(order, key, 3);

//		获取id写入orderCreateContext
		Long appId = null;
		Long appItemId = null;
		Long itemId = null;

		if (key.getApp() != null) {
			appId = key.getApp().getId();
		}
		if (key.getAppItem() != null) {
			appItemId = key.getAppItem().getId();
		}
		if (key.getItem() != null) {
			itemId = key.getItem().getId();
		}

		// The last argument is null because coupon orders carry no supplier product; the couponId
		// travels as an extra param instead.
		OrderCreateContext orderCreateContext = new OrderCreateContext(params, actualPrice, itemId, appItemId, appId, consumer.getId(), order.getId(), chargeMode, null);
		orderCreateContext.addParam("couponId", couponId);

		messageService.sendMsg(topicConstant.getCouponOrderCreate(), JSONObject.toJSONString(orderCreateContext));
		return order;
	}

	/**
	 * 订单创建业务:创建中需要的，涉及外部接口调用，做成异步方式
	 */
	@Override
	public void asynCreate(TalrevexEvent.RequestParams params, OrdersDto order, ConsumerDO consumer, String chargeMode, ItemKey key, Long couponId) throws Exception {
		// The outer try turns every failure into a failed order. A StatusException keeps its
		// message as the reason, and any other exception gets a generic reason and is logged.
		try {
			OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
			// Puts the order number into the plugin context so before-create plugins know which
			// order they act on.
			context.setAttribute("orderNum", order.getOrderNum());
			try {
				TimeProfile.enter("takeOrderIntimes");
				TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key, consumer, chargeMode, params, context);
				// A plugin may put "couponId" into the context, and that value replaces the
				// parameter. A value that is not a Long raises ClassCastException, and that
				// exception ends in a failed order.
				Object obj = context.getAttribute("couponId");
				if (null != obj) {
					couponId = (Long) obj;
				}
				order.setCouponId(couponId);
				// Without a coupon id from either source the order cannot be fulfilled, so it
				// fails here.
				if (order.getCouponId() == null) {
					throw new Exception("获取优惠劵id失败");
				}
				ordersTextChangeService.updateCouponId(order.getId(), order.getConsumerId(), order.getCouponId());
			} catch (Exception e) {
				// The exception hook runs and the exception is rethrown, so the outer catch still
				// marks the order failed.
				TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params, e, context);
				throw e;
			} finally {
				// Release sits in finally so it pairs with enter even when a plugin throws.
				TimeProfile.release();
			}

			// Only mall orders get an exchange record. Its overdue date is the coupon batch's
			// valid end date when both coupon and batch are found, and it stays unset otherwise.
			if ("mall".equals(chargeMode)) {
				ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
				cer.setConsumerId(consumer.getId());
				cer.setType(1);
				cer.setOrderId(order.getId());
				// Uses the local couponId, which may be the plugin-supplied value rather than the
				// method argument.
				CouponDO coupon = remoteCouponService.find(couponId);
				if (null != coupon) {
					CouponBatchDO batch = remoteCouponBatchService.find(coupon.getBatchId());
					if (null != batch) {
						cer.setOverDue(batch.getValidEndDate());
					}
				}
				remoteConsumerExchangeRecordService.insert(cer);
			}

			// 消费积分
			if (order.getCredits() > 0) {
				// Only mall orders can hold positive credits here, since every other mode stored
				// 0.
				consumeCreditsLocal(order.getCredits(), consumer.getId());
			}

			TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);
			// An unknown pay status forces failure. Otherwise the creator step completes and
			// flowworkEngine.go moves the order on.
			if ("unknown_pay".equals(order.getPayStatus()) || "unknown_pay".equals(order.getTalrevexPayStatus())) {
				createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
			} else {
				createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId());
			}
			flowworkEngine.go(order.getId(), consumer.getId());
		} catch (StatusException e) {
			// 消费失败，更新订单为失败状态
			createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), e.getMessage());
		} catch (Exception e) {
			// 未知异常，更新订单为失败状态
			createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), "未知错误");
			// Only the generic branch logs; a StatusException is recorded solely as the failure
			// reason.
			log.error("asynCreate:", e);
		}
	}

}
