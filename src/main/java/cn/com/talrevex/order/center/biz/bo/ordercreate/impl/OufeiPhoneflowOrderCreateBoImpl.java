/*
 * Creates phone top-up and data-plan orders in two stages. createOrder fills an order from the
 * consumer, item key, product and price: credits are zero in api mode, otherwise priced from the
 * product's face value and possibly flagged for audit. It persists the order and publishes a
 * message holding only ids. asynCreate takes the persisted order and runs plugin hooks and the
 * create event, and writes an exchange record in mall mode. It then inserts and links a supplier
 * order, deducts credits and moves the create step to complete or failed before starting the flow
 * engine. Any exception in asynCreate marks the order failed instead of propagating.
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
import cn.com.talrevex.order.center.biz.bo.ordercreate.OufeiPhoneflowOrderCreateBo;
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
 * 话费流量类订单
 */

@Service
public class OufeiPhoneflowOrderCreateBoImpl extends OrderCreateBaseBo implements OufeiPhoneflowOrderCreateBo {

    private static Logger log = LoggerFactory.getLogger(OufeiPhoneflowOrderCreateBoImpl.class);

    @Resource
    private RemotePreStockService remotePreStockService;
    @Autowired
    private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;
    @Autowired
    private CreateFlowWorker createFlowWorker;
    @Autowired
    private SupplierOrdersService supplierOrdersService;
    @Autowired
    private OrdersNormalUpdateManager ordersNormalUpdateManager;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;

    /**
     * Together with the two fields below, these define the single case where getFixedCredits
     * replaces the computed credits.
     */
    private static Long LianHua_AppId = 4560L;
    private static Integer Fixed_FacePrice = 3000;
    private static String Fixed_Credits = "1000";


    @Override
    public OrdersDto createOrder(TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key, Integer actualPrice,
                                 String phone, SupplierProductDto product, String chargeMode, String developerBizId) throws Exception {
        OrdersDto order = new OrdersDto(true);
        order.setChargeMode(chargeMode);
        order.setDeveloperBizId(developerBizId);
        order.setConsumerId(consumer.getId());
        order.setAppId(key.getApp().getId());
        order.setDeveloperId(key.getApp().getDeveloperId());

        order.setFacePrice(product.getFacePrice());
        order.setBizParams(phone);
        order.setActualPrice(actualPrice);

        order.setQuantity(1);
        order.setStatus("create");
        order.setType("phoneflow");

        // In api mode no credits are charged, so asynCreate later skips the credit deduction
        // because credits are not above zero.
        if ("api".equals(chargeMode)) {
            order.setCredits(0L);
        } else {
            // Face price is divided by 100 with integer division and passed as a string, for
            // example 3000 becomes "30"; any remainder below 100 is dropped.
            Long credits = remotePreStockService.calculateCreditsByItemKeyAndDegree(key, product.getFacePrice().intValue() / 100 + "");
            // Applied after the remote calculation, so the fixed value overrides whatever that
            // call returned.
            credits = getFixedCredits(key.getApp().getId(), product, credits);
            order.setCredits(credits);
            // Only non-api orders can be held for audit, since api orders never reach this check.
            if (this.isOverThreshold(order, key.getApp())) {
                order.setAuditStatus("wait");
            }
        }

        /**
         * 金额支付相关
         */

        if (order.getActualPrice() > 0)
            order.setPayStatus("wait_pay");
        else
            order.setPayStatus("none");

        if (order.getTalrevexActualPrice() > 0)
            order.setTalrevexPayStatus("wait_pay");
        else
            order.setTalrevexPayStatus("none");

        // After the sub-order type and pay status are set, a positive consumer pay price still
        // aborts creation with an exception, so none of those settings is kept.
        if (order.getConsumerPayPrice() > 0) {
            order.setSubOrderType("amb");
            order.setConsumerPayStatus("wait_pay");
            throw new Exception("\u975e\u52a0\u94b1\u8d2d\u5546\u54c1");
        } else
            order.setConsumerPayStatus("none");

        order.setItemId(key.getItem().getId());
        if (key.getAppItem() != null) {
            order.setAppItemId(key.getAppItem().getId());
        }

        order.setBrief("\u624b\u673a\u53f7:" + phone + " [" + product.getName() + "]");
        order.setIp(params.getIp());
        OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
        TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key, consumer, chargeMode, params, context);

        try {
            // The order is reassigned to the returned value, so the id used in the message below
            // is the one produced by persistence; the attempt count 3 is passed to the inherited
            // helper.
            order = takeOrderIntimes(order, key, 3);
        } catch (Exception e) {
            throw e;
        }

        // Each id stays null when its part of the key is absent, so the message can still be
        // built.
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

        OrderCreateContext orderCreateContext = new OrderCreateContext(params,
                actualPrice, itemId, appItemId, appId, consumer.getId(), order.getId(), chargeMode, product.getId());
        // The message carries ids and request parameters only, not the order object, so whoever
        // handles it must reload the order before calling asynCreate.
        messageService.sendMsg(topicConstant.getOufeiPhoneflowOrderCreate(), JSONObject.toJSONString(orderCreateContext));

        return order;
    }


    @Override
    public void asynCreate(OrdersDto order, TalrevexEvent.RequestParams params,
                           ConsumerDO consumer, ItemKey key, SupplierProductDto product, String chargeMode) throws Exception {
        // The outer try makes every failure end in forceMakeTofail. A StatusException keeps its
        // own message as the reason, while any other exception gets a fixed reason and is logged.
        try {
            OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
            try {
                // This before-create hook runs again, with a fresh context shared with the
                // after-create hook below. If it throws, the exception hook is told first and the
                // rethrow sends the order to the failure path.
                TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key, consumer, chargeMode, params, context);
            } catch (Exception e) {
                TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params, e, context);
                throw e;
            }

            // Event dispatch failures are only logged, so listeners cannot stop order creation.
            try {
                //事件分发
                talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, params));
            } catch (Exception e) {
                log.error("className: " + this.getClass().getName() + "   method: innerCreate", e);
            }


            // An exchange record of type 1 is written only for mall orders. Unlike the coupon
            // flow, an insert failure here fails the whole order.
            if ("mall".equals(chargeMode)) {
                ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
                cer.setConsumerId(consumer.getId());
                cer.setType(1);
                cer.setOrderId(order.getId());
                remoteConsumerExchangeRecordService.insert(cer);
            }

            SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
            supplierOrder.setOrderId(order.getId());
            supplierOrder.setStatus("create");
            supplierOrder.setSupplierProductId(product.getId());
            supplierOrder.setTalrevexOrderNum(order.getOrderNum());
            supplierOrdersService.insert(supplierOrder);


            // Reads the id from supplierOrder after the insert, so the insert must fill it in for
            // the link below to be meaningful.
            order.setSupplierOrderId(supplierOrder.getId());

            // Only the id and supplier order id are carried over. The update is keyed by order id
            // and consumer id.
            OrdersDto order4u = new OrdersDto(order.getId());
            order4u.setSupplierOrderId(order.getSupplierOrderId());
            ordersNormalUpdateManager.updateSupplierOrderId(order4u.getId(), order.getConsumerId(), order4u.getSupplierOrderId());

            // Credits are deducted only after the supplier order is linked. Zero credits, as in
            // api mode, skip this step.
            if (order.getCredits() > 0) {
                consumeCreditsLocal(order.getCredits(), consumer.getId());
            }

            TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);

            // The create step is completed unless either pay status is unknown_pay, in which case
            // it is forced to fail.
            if (!"unknown_pay".equals(order.getPayStatus()) && !"unknown_pay".equals(order.getTalrevexPayStatus()))
                createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId());
            else {
                createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
            }
            // The flow engine runs after either branch, so it advances a completed order or
            // processes a failed one.
            flowworkEngine.go(order.getId(), consumer.getId());
        } catch (StatusException e) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), e.getMessage());
        } catch (Exception e) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), "\u672a\u77e5\u9519\u8bef");
            log.error("asynCreate:", e);
        }
    }


    /**
     * Returns 1000 only when the app id is 4560 and the face price equals 3000, for example app
     * 4560 with face price 3000 turns any computed value into 1000. Any other app or price returns
     * credits unchanged.
     */
    public Long getFixedCredits(Long appId, SupplierProductDto product, Long credits) {
        if (appId.equals(LianHua_AppId) && product.getFacePrice().equals(Fixed_FacePrice)) {
            return Long.parseLong(Fixed_Credits);
        } else {
            return credits;
        }

    }

}
