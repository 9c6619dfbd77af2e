/*
 * Creates Alipay recharge-code orders for a phone number in two phases.
 * createHuichangAlipayCodeOrder fills an OrdersDto from the given prices, quantity and phone and
 * sets credits and audit by charge mode. It stores the order through takeOrderIntimes and
 * publishes an OrderCreateContext that carries the supplier product id. asynCreate then dispatches
 * an OnOrderCreate event and adds an exchange record for mall orders. It inserts a supplier order
 * and links its id back to the order, deducts credits, runs after-create plugins and moves the
 * order to complete or failed. Failures in asynCreate are not thrown; they mark the order failed.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.bo.ordercreate.HuichangAlipayCodeOrderCreatorBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OrderCreateBaseBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginEventsDispatcher;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 慧昌支付宝充值码订单创建类
 */
@Service
public class HuichangAlipayCodeOrderCreatorBoImpl extends OrderCreateBaseBo implements HuichangAlipayCodeOrderCreatorBo {

	private static Logger log = LoggerFactory.getLogger(HuichangAlipayCodeOrderCreatorBoImpl.class);

	@Resource
	private RemotePreStockService remotePreStockService;
	@Autowired
	private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;

	@Autowired
	private CreateFlowWorker createFlowWorker;
	@Autowired
	private SupplierOrdersService supplierOrdersService;
	/**
	 * Writes the new supplier order id back onto the stored order.
	 */
	@Autowired
	private OrdersNormalUpdateManager ordersNormalUpdateManager;
	@Autowired
	private TalrevexEventsDispatcher talrevexEventsDispatcher;

	@Override
	public OrdersDto createHuichangAlipayCodeOrder(TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key, Integer actualPrice, Integer price, Integer quantity, String phone,
			String chargeMode, String developerBizId, SupplierProductDto sp) throws Exception {

		OrdersDto order = new OrdersDto(true);

		order.setIp(params.getIp());
		order.setChargeMode(chargeMode);
		order.setDeveloperBizId(developerBizId);
		order.setConsumerId(consumer.getId());
		// The app id comes from the consumer, not from the key's app.
		order.setAppId(consumer.getAppId());
		order.setDeveloperId(key.getApp().getDeveloperId());
		order.setFacePrice(price);
		// The phone number is kept in bizParams and repeated in the brief below.
		order.setBizParams(phone);
		order.setActualPrice(actualPrice);
		order.setItemId(key.getItem().getId());
		if (key.getAppItem() != null) {
			order.setAppItemId(key.getAppItem().getId());
		}
		order.setQuantity(quantity);
		order.setStatus("create");
		order.setType("alipaycode");

		// Every non-api mode charges credits. The quantity is passed as the degree string, and the
		// order goes to audit when it is over the app's threshold.
		if ("api".equals(chargeMode)) {
			order.setCredits(0L);
		} else {
			Long credits = remotePreStockService.calculateCreditsByItemKeyAndDegree(key, quantity.toString());
			order.setCredits(credits);

			if (isOverThreshold(order, key.getApp())) {
				order.setAuditStatus("wait");
			}
		}

		if (order.getActualPrice() > 0) {
			order.setPayStatus("wait_pay");
		} else {
			order.setPayStatus("none");
		}
		// A positive talrevex price only sets a wait status here and does not abort; a positive
		// consumer price still aborts.
		if (order.getTalrevexActualPrice() > 0) {
			order.setTalrevexPayStatus("wait_pay");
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
		// price / 100 is integer division, so a price of 1050 shows as 10 in the brief.
		order.setBrief("手机号：" + phone + " 支付宝充值码充值：" + (price / 100) + "元");

		try {
			// The returned order replaces the local one, and its id feeds the context below.
			order = takeOrderIntimes(order, key, 3);
		} catch (Exception e1) {
			log.error("", e1);
			throw e1;
		}

//		获取id写入orderCreateContext
		Long appId = null;
		Long appItemId = null;
		Long itemId = null;
		Long supplierProductId = null;

		if (key.getApp() != null) {
			appId = key.getApp().getId();
		}
		if (key.getAppItem() != null) {
			appItemId = key.getAppItem().getId();
		}
		if (key.getItem() != null) {
			itemId = key.getItem().getId();
		}

		// sp must be non-null, since its id is passed as the supplier product of the context.
		OrderCreateContext orderCreateContext = new OrderCreateContext(params, actualPrice, itemId, appItemId, appId, consumer.getId(), order.getId(), chargeMode, sp.getId());

		messageService.sendMsg(topicConstant.getHuichangAlipayCodeOrderCreate(), JSONObject.toJSONString(orderCreateContext));

		return order;
	}

	/**
	 * 创建订单的具体业务，异步执行
	 * 1、触发插件和事件
	 * 2、执行chargeMode == mall
	 * 3、创建供应商订单
	 * 4、增加到供应商订单到订单
	 */
	@Override
	public void asynCreate(OrdersDto order, TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key, String chargeMode, SupplierProductDto sp) throws Exception {
		try {
			try {
				// A failing event listener is only logged, so creation continues past it.
				this.talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, params));
			} catch (Exception e) {
				log.error("className: " + this.getClass().getName() + "   method: " + "innerCreate", e);
			}
			// Mall orders get an exchange record without an overdue date.
			if ("mall".equals(chargeMode)) {
				ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
				cer.setConsumerId(consumer.getId());
				cer.setType(1);
				cer.setOrderId(order.getId());
				remoteConsumerExchangeRecordService.insert(cer);
			}

			/*
			 * 供应商订单
			 */
			SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
			supplierOrder.setOrderId(order.getId());
			supplierOrder.setStatus("create");
			supplierOrder.setTalrevexOrderNum(order.getOrderNum());
			supplierOrder.setSupplierProductId(sp.getId());
			supplierOrdersService.insert(supplierOrder);
			order.setSupplierOrderId(supplierOrder.getId());

			// The update object carries only the order id and the supplier order id.
			OrdersDto order4u = new OrdersDto(order.getId());
			order4u.setSupplierOrderId(order.getSupplierOrderId());
			ordersNormalUpdateManager.updateSupplierOrderId(order4u.getId(), order.getConsumerId(), order4u.getSupplierOrderId());

			// 消费积分
			if (order.getCredits() > 0l) {
				// Only non-api modes can have positive credits, since api sets 0.
				consumeCreditsLocal(order.getCredits(), consumer.getId());
			}

			// 触发插件
			OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
			TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);
			// An unknown pay status forces failure. Otherwise the creator step completes before
			// flowworkEngine.go advances the order.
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
			// Only unexpected exceptions are logged; a StatusException is kept as the failure
			// reason.
			log.error("asynCreate:", e);
		}
	}

}
