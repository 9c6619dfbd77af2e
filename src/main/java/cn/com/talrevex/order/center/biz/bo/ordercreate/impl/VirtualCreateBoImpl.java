/*
 * Creates virtual-item orders in two stages. innerCreateOrder builds an OrdersDto from the app
 * item, consumer, degree and charge mode, saves it through the base class's takeOrderIntimes, and
 * publishes an OrderCreateContext as JSON to the virtual-create topic. asynCreate runs the plugin
 * hooks and the OnOrderCreate event, then writes an exchange record for mall orders and a supplier
 * order when the app has a virtual exchange URL. It also deducts positive credits, then moves the
 * order to complete or fail and starts the flow engine. Exceptions inside asynCreate are caught
 * and turn the order into a failed one rather than propagating.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OrderCreateBaseBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.VirtualCreateBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginEventsDispatcher;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.bean.PriceDegree;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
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
public class VirtualCreateBoImpl extends OrderCreateBaseBo implements VirtualCreateBo {
	private static Logger log = LoggerFactory.getLogger(VirtualCreateBoImpl.class);

	/**
	 * Used only for mall orders, to work out their credit cost from the item key and degree.
	 */
	@Resource
	private RemotePreStockService remotePreStockService;

	@Autowired
	private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;

	/**
	 * Moves a created order into its completed or failed state at the end of asynCreate.
	 */
	@Autowired
	private CreateFlowWorker createFlowWorker;

	@Autowired
	private SupplierProductsService supplierProductsService;

	@Autowired
	private OrdersNormalUpdateManager ordersNormalUpdateManager;

	@Autowired
	private TalrevexEventsDispatcher talrevexEventsDispatcher;

	@Override
	public OrdersDto innerCreateOrder(TalrevexEvent.RequestParams requestParams, ItemKey key, AppItemDO ai, ConsumerDO consumer, String degreeStr,
			Long appItemId, String bizParams, String chargeMode, Long relationId, Integer relationType,
			String developerBizId) throws Exception {
		OrdersDto order = new OrdersDto(true);
		order.setChargeMode(chargeMode);
		// Starting at 0 means a null sale price behaves like a free item and skips the
		// consumer-payment branch below.
		Long money = 0l;
		if(null!= ai.getSalePrice()) {
			money = ai.getSalePrice();
		}
		// All three checks must hold, e.g. sale price 500 on an op-type-11 item gives
		// consumerPayPrice 500, status wait_pay and sub-type amb, while a null or 0 price gives
		// consumerPayStatus none.
		if (null!=money&&canUseByAmb(order) && ai.isOpTypeAppItem(11) && money > 0) {
			order.setConsumerPayPrice(money);
			order.setConsumerPayStatus("wait_pay");
			order.setSubOrderType("amb");
		} else {
			order.setConsumerPayStatus("none");
		}
		order.setIp(requestParams.getIp());
		order.setConsumerId(consumer.getId());
		order.setAppId(consumer.getAppId());
		order.setDeveloperId(key.getApp().getDeveloperId());
		// Face and actual price are fixed at 0 here, so the check just below sets payStatus to
		// none.
		order.setFacePrice(0);
		order.setActualPrice(0);
		order.setQuantity(1);
		order.setStatus("create");
		order.setType("virtual");
		order.setBizParams(bizParams);

		if (order.getActualPrice() > 0) {
			order.setPayStatus("wait_pay");
		} else {
			order.setPayStatus("none");
		}
		// An order whose talrevex actual price is positive is rejected with an exception before it
		// is ever saved.
		if (order.getTalrevexActualPrice() > 0) {
			order.setTalrevexPayStatus("wait_pay");
			throw new Exception("非兑吧付费商品");
		} else {
			order.setTalrevexPayStatus("none");
		}
		order.setItemId(null);
		order.setAppItemId(appItemId);
		// A single-degree price gives a brief of just the title; otherwise the degree title is
		// appended, e.g. "Card" plus degree title "10" gives "Card:10".
		PriceDegree pd = new PriceDegree(ai.getCustomPrice());
		StringBuffer sb = new StringBuffer();
		if (pd.isSingleDegree()) {
			sb.append(ai.getTitle());
		} else {
			sb.append(ai.getTitle()).append(":").append(pd.getTitleByDegree(degreeStr));
		}
		order.setBrief(sb.toString());
		order.setDeveloperBizId(developerBizId);

		// Activity-style modes carry no credit cost and keep the relation id and type; mall
		// computes credits and sets audit status wait when over the app's threshold; any other
		// mode leaves credits and relation unset.
		if ("turntable".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("mall".equals(order.getChargeMode())) {
			order.setCredits(remotePreStockService.calculateCreditsByItemKeyAndDegree(key, degreeStr));
			if (isOverThreshold(order, key.getApp())) {
				order.setAuditStatus("wait");
			}
		} else if ("singlelottery".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("hdtool".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("game".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("question".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("quizz".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("ngame".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("guess".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		} else if ("activity".equals(order.getChargeMode())) {
			order.setCredits(0L);
			order.setRelationId(relationId);
			order.setRelationType(relationType);
		}

		// The returned order replaces the local one, and its id is what the message context and
		// later steps use.
		order = this.takeOrderIntimes(order, key, 3);
		Long appId = null;
		Long itemId = null;
		Long supplierProductId = null;
		// App and item ids stay null when the key lacks them, and are passed on as null in the
		// context.
		if (key.getApp() != null) {
			appId = key.getApp().getId();
		}
		if (key.getItem() != null) {
			itemId = key.getItem().getId();
		}
		OrderCreateContext orderCreateContext=new OrderCreateContext(requestParams,null,itemId,appItemId,appId,consumer.getId(),order.getId(),chargeMode,null);
		// The degree travels as an extra context param so the asynchronous step can rebuild the
		// supplier order's bizParams.
		orderCreateContext.addParam("degreeStr",degreeStr);
		System.out.println("orderId:"+order.getId());
		messageService.sendMsg(topicConstant.getVirtualCreate(), JSONObject.toJSONString(orderCreateContext));
		return order;
	}

	@Override
	public void asynCreate(OrdersDto order, TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key, String chargeMode,String degreeStr)
			throws Exception {
		// Both catch blocks below mark the order failed, so a failure at any step ends the flow
		// instead of leaving the order half created.
		try {
			OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
			context.setAttribute("orderNum", order.getOrderNum());
			// A plugin veto first fires the exception hook, then is rethrown so the outer catch
			// fails the order.
			try {
				TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key, consumer, chargeMode, params, context);
			} catch (Exception e) {
				log.error("takeOrderIntimes", e);
				TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params,
						e, context);
				throw e;
			}

			// Event listener failures are only logged and never stop order creation.
			try {
				talrevexEventsDispatcher
						.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, params));
			} catch (Exception e) {
				log.error("className: " + this.getClass().getName() + "   method: innerCreateOrder", e);
			}

			// Only mall orders get a consumer exchange record, written with type 1.
			if ("mall".equals(chargeMode)) {
				ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
				cer.setConsumerId(consumer.getId());
				cer.setType(1);
				cer.setOrderId(order.getId());
				remoteConsumerExchangeRecordService.insert(cer);
			}

			// A supplier order is made only when the app has a virtual exchange URL; its id is set
			// on the in-memory order and also persisted to the stored order.
			if (StringUtils.isNotBlank(key.getApp().getVirtualExchangeUrl())) {
				SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
				supplierOrder.setOrderId(order.getId());
				supplierOrder.setStatus("create");
				supplierOrder.setTalrevexOrderNum(order.getOrderNum());
				supplierOrder.setBizParams(degreeStr);
				//独立建立供应商商品，所有自主研发的虚拟商品使用此商品
				SupplierProductDto sp = supplierProductsService.findBySupplier("developer-virtual");
				supplierOrder.setSupplierProductId(sp.getId());
				remoteSupplierOrdersService.insert(supplierOrder);
				order.setSupplierOrderId(supplierOrder.getId());
				OrdersDto o4u = new OrdersDto(order.getId());
				o4u.setSupplierOrderId(order.getSupplierOrderId());
				ordersNormalUpdateManager.updateSupplierOrderId(o4u.getId(), order.getConsumerId(),
						o4u.getSupplierOrderId());
			}
			// Credits are deducted only when positive, so zero-credit activity orders skip the
			// deduction.
			if (order.getCredits() > 0) {
				consumeCreditsLocal(order.getCredits(), consumer.getId());
			}

			TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);
			// An unknown_pay state in either pay status forces failure; otherwise the creator
			// marks the order complete before the flow engine advances it.
			if ("unknown_pay".equals(order.getPayStatus())
					|| "unknown_pay".equals(order.getTalrevexPayStatus())) {
				createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
			} else {
				createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId());
			}
			flowworkEngine.go(order.getId(), consumer.getId());
		} catch (StatusException e) {
			createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), e.getMessage());
		} catch (Exception e) {
			createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), "未知错误");
			log.error("asynCreate:", e);
		}
	}

}
