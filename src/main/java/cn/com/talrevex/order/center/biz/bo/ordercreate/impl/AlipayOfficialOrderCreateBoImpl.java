/*
 * Creates orders paid out as an Alipay transfer, in two stages. createAlipayOrder fills an
 * OrdersDto from the request, item and price inputs, then sets credits and audit state by charge
 * mode and derives the three pay statuses. It then passes the order through takeOrderIntimes and
 * publishes an OrderCreateContext message on the Alipay-official topic. asynCreate runs the
 * follow-up work: plugin hooks, the create event, an exchange record for mall orders, the supplier
 * order link, local credit deduction and the flow-work state change. Any failure inside asynCreate
 * marks the order failed instead of propagating.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.ActualPriceCalculateBo;
import cn.com.talrevex.order.center.biz.bo.OrderToolBo;
import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.bo.ordercreate.AlipayOfficialOrderCreateBo;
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
import cn.com.talrevex.service.item.remoteservice.RemoteCouponBatchService;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 官方支付宝转帐订单的创建服务
 */
@Service
public class AlipayOfficialOrderCreateBoImpl extends OrderCreateBaseBo implements AlipayOfficialOrderCreateBo {
    private static Logger log = LoggerFactory.getLogger(AlipayOfficialOrderCreateBoImpl.class);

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
    private SupplierOrdersService supplierOrdersService;

    @Autowired
    private OrdersNormalUpdateManager ordersNormalUpdateManager;

    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;


    /**
     * Requires non-null consumer, key.getApp(), key.getItem(), quantity, isTalrevex and sp. Returns
     * the order as produced by takeOrderIntimes.
     */
    @Override
    @SuppressWarnings("deprecation")
    public OrdersDto createAlipayOrder(TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key,
            String chargeMode, String developerBizId, Long relationId, Integer relationType, Integer actualPrice, Integer price,
            Boolean isTalrevex, Integer quantity, String alipay, String realname,SupplierProductDto sp) throws Exception {
        OrdersDto order = new OrdersDto(true);
        order.setIp(params.getIp());
        order.setChargeMode(chargeMode);
        order.setDeveloperBizId(developerBizId);
        order.setConsumerId(consumer.getId());
        order.setAppId(key.getApp().getId());
        order.setDeveloperId(key.getApp().getDeveloperId());
        order.setFacePrice(price);
        // bizParams packs the account, the real name and a memo naming the app, joined by colons.
        order.setBizParams(generateBizParams(alipay, realname, "[" + key.getApp().getName() + "]支付宝转账"));
        order.setActualPrice(actualPrice);
        // When isTalrevex is true the amount moves to talrevexActualPrice. For example, actualPrice 500
        // gives actualPrice 0 and talrevexActualPrice 500, so below payStatus becomes none and
        // talrevexPayStatus becomes wait_pay.
        if (isTalrevex) {
            order.setActualPrice(0);
            order.setTalrevexActualPrice(actualPrice);
        }
        order.setQuantity(quantity);
        order.setStatus("create");
        order.setType("alipay");

        // 积分抵扣的部分处理
        if ("api".equals(chargeMode)) {
            order.setCredits(0L);
        } else if ("mall".equals(chargeMode)) {

            Long credits = remotePreStockService.calculateCreditsByItemKeyAndDegree(key, quantity.toString());
            order.setCredits(credits);

            // Mall orders past the app threshold (isOverThreshold) are held for audit with
            // auditStatus wait.
            boolean overThreshold = isOverThreshold(order, key.getApp());
            if (overThreshold) {
                order.setAuditStatus("wait");
            }
        } else if ("turntable".equals(chargeMode)) {
            order.setCredits(0L);
            // Turntable also sets relationId here, and it is set again further down for every
            // mode.
            order.setRelationId(relationId);
        } else if ("singlelottery".equals(chargeMode)) {
            order.setCredits(0L);
        } else if ("hdtool".equals(chargeMode)) {
            order.setCredits(0L);
            // For this one app id only, hdtool orders also go through the threshold audit check.
            if (null != order.getAppId() && 12827 == order.getAppId()) {

                boolean overThreshold = isOverThreshold(order, key.getApp());
                if (overThreshold) {
                    order.setAuditStatus("wait");
                }
            }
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

        // A positive actual price means wait_pay; zero or less means none.
        if (order.getActualPrice() > 0)
            order.setPayStatus("wait_pay");
        else
            order.setPayStatus("none");

        if (order.getTalrevexActualPrice() > 0) {
            order.setTalrevexPayStatus("wait_pay");
        } else {
            order.setTalrevexPayStatus("none");
        }

        // 存在消费者支付（加钱购）时不允许创建
        if (order.getConsumerPayPrice() > 0) {
            order.setSubOrderType("amb");
            order.setConsumerPayStatus("wait_pay");
            throw new Exception("非加钱购商品");
        } else {
            order.setConsumerPayStatus("none");
        }

        order.setItemId(key.getItem().getId());
        if (null != key.getAppItem()) {
            order.setAppItemId(key.getAppItem().getId());
        }
        // The price in cents is shown in yuan, so a price of 1050 shows as 10.5元.
        order.setBrief("支付宝账号：" + alipay + "(" + realname + ") " + "转账充值：" + BigDecimal.valueOf(price, 2).stripTrailingZeros().toPlainString() + "元");
        order.setRelationType(relationType);
        order.setRelationId(relationId);

        // The returned order replaces the local one. Its id feeds the message context below, so
        // this call must come before the context is built.
        order = takeOrderIntimes(order, key, 3);
        // Each id stays null when the key lacks that part, and the message then carries the null.
        Long appId=null,appItemId=null,itemId=null,supplierProductId=null;
        if(key.getApp()!=null){
            appId=key.getApp().getId();
        }
        if(key.getAppItem()!=null){
            appItemId=key.getAppItem().getId();
        }
        if(key.getItem()!=null){
            itemId=key.getItem().getId();
        }
        // The context carries the actualPrice argument, not the order's value, so an isTalrevex order
        // still sends the full amount. It is serialized with fastjson and sent on the topic from
        // topicConstant.
        OrderCreateContext orderCreateContext = new OrderCreateContext(params,actualPrice,itemId,appItemId,appId,consumer.getId(),order.getId(),chargeMode,sp.getId());
        messageService.sendMsg(topicConstant.getAlipayOfficialOrderCreate(), JSONObject.toJSONString(orderCreateContext));
        return order;
    }

    /**
     * Expects the order returned by createAlipayOrder, with its id and order number, and the same
     * sp. Every exception raised in the body is routed to forceMakeTofail instead of reaching the
     * caller.
     */
    @Override
    public void asynCreate(OrdersDto order, TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key,
            String chargeMode,SupplierProductDto sp) throws Exception {
        try {
            OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
            System.out.println(key.getApp());
            // Plugin: beforeOrderCreate
            try {
                // A failure in the before-create plugin is reported to the exception hook and
                // rethrown, so the outer catch fails the order.
                TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key, consumer, chargeMode, params, context);
            } catch (Exception e) {
                TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params, e,
                        context);
                throw e;
            }

            // Event
            try {
                // Failures from event dispatch are only logged, and creation continues.
                talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order,
                        params));
            } catch (Exception e) {
                log.error("className: " + this.getClass().getName() + "   method: " + "innerCreate", e);
            }
            // Only mall orders get an exchange record, with type 1.
            if ("mall".equals(chargeMode)) {
                ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
                cer.setConsumerId(consumer.getId());
                cer.setType(1);
                cer.setOrderId(order.getId());
                remoteConsumerExchangeRecordService.insert(cer);
            }


            // Creates a supplier order for the chosen product. The id read from it after insert is
            // copied onto the in-memory order.
            SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
            supplierOrder.setOrderId(order.getId());
            supplierOrder.setStatus("create");
            supplierOrder.setTalrevexOrderNum(order.getOrderNum());
            supplierOrder.setSupplierProductId(sp.getId());
            supplierOrdersService.insert(supplierOrder);
            order.setSupplierOrderId(supplierOrder.getId());

            OrdersDto o4u = new OrdersDto(order.getId());
            o4u.setSupplierOrderId(order.getSupplierOrderId());
            // Writes the supplier order id to the stored order, keyed by order id and consumer id.
            ordersNormalUpdateManager.updateSupplierOrderId(o4u.getId(), order.getConsumerId(), o4u.getSupplierOrderId());

            // Credits are deducted locally only when positive. createAlipayOrder gives non-zero
            // credits only in mall mode.
            if (order.getCredits() > 0) {
                consumeCreditsLocal(order.getCredits(), consumer.getId()); // 扣除本地积分
            }

            // Plugin afterOnCreate
            TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);
            //更新订单各状态
            if (!"unknown_pay".equals(order.getPayStatus()) && !"unknown_pay".equals(order.getTalrevexPayStatus())) {
                // createAlipayOrder itself sets only wait_pay or none, so an unknown_pay status
                // here comes from later processing of the order.
                createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId()); // 正式更新状态
            } else {
                // 支付状态未知，立即停止订单流程
                createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
            }
            
            // The flow engine is advanced whether the order was completed or forced to fail above.
            flowworkEngine.go(order.getId(), consumer.getId());
        } catch (StatusException e) {
            // A StatusException's message is kept as the failure reason. Anything else is logged
            // and recorded with a generic reason.
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), e.getMessage());
        } catch (Exception e) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), "未知错误");
            log.error("asynCreate:", e);
        }
    }

    /**
     * Joins the three parts with colons and no escaping. For example, "acct", "name" and
     * "[Shop]支付宝转账" give "acct:name:[Shop]支付宝转账".
     */
    public static String generateBizParams(String alipay, String realname, String memo) {
        return alipay + ":" + realname + ":" + memo;
    }

}
