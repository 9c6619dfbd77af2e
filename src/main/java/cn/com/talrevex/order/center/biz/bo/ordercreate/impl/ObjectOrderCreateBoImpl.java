/*
 * Creates physical-goods orders of type "object" in two phases. The synchronous methods,
 * innerCreate and innerManualLottery, validate input, fill an OrdersDto with prices, credits and
 * pay statuses, and persist it through takeOrderIntimes. They then publish an OrderCreateContext
 * as JSON to a message topic. The asynchronous methods, asynCreate and
 * innerManualLotteryAsynCreate, take that persisted order, fire order events, insert a supplier
 * order under the "developer-object" product, write the supplier order id back, and then either
 * complete or fail the order through CreateFlowWorker. Both asynchronous methods assume the order
 * already has an id from the synchronous phase. messageService, topicConstant,
 * remoteConsumerService, remoteSupplierOrdersService and flowworkEngine are inherited from
 * OrderCreateBaseBo.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.dto.manual.AppManualLotteryDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.orders.ObjectAddressDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.bo.amb.AmbExpressTemplateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.ObjectOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OrderCreateBaseBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginEventsDispatcher;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemoteAppManualLotteryService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-order state; every piece of order data travels in method arguments, the OrdersDto
 * or the published message, so one instance serves all requests.
 */
@Service
public class ObjectOrderCreateBoImpl extends OrderCreateBaseBo implements ObjectOrderCreateBo {

    private static Logger log = LoggerFactory.getLogger(ObjectOrderCreateBoImpl.class);

    /**
     * Writes the supplier order id onto an existing order once the supplier order has been
     * inserted.
     */
    @Autowired
    private OrdersNormalUpdateManager ordersNormalUpdateManager;
    @Autowired
    private RemoteAppService remoteAppService;
    @Autowired
    private RemoteAppManualLotteryService remoteAppManualLotteryService;
    @Autowired
    private RemoteManualOrderLotteryService remoteManualOrderLotteryService;
    @Autowired
    private RemotePreStockService remotePreStockService;
    /**
     * Looks up a consumer-specific express fee for items whose express type is "template".
     */
    @Autowired
    private AmbExpressTemplateBo ambExpressTemplateBo;
    @Autowired
    private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;
    /**
     * Moves a created order to its final state, either completed by its creator or forced to fail.
     */
    @Autowired
    private CreateFlowWorker createFlowWorker;
    @Autowired
    private SupplierProductsService supplierProductsService;
    @Autowired
    private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;


    /**
     * 创建实物订单并发送异步创建消息
     *
     * @param addressDO 收货地址信息
     */
    @Override
    public OrdersDto innerCreate(ObjectAddressDto addressDO, ItemKey key, TalrevexEvent.RequestParams params, ConsumerDO consumer, Integer tempActualPrice, Long appItemId, Long itemId, String chargeMode, String developerBizId, Long relationId, Integer relationType) throws Exception {
        // 创建订单
        OrdersDto order = new OrdersDto(true);
        // chargeMode is also read further down to choose how credits are computed and to reject
        // unknown sources, so it must be one of the values listed there.
        order.setChargeMode(chargeMode);
        order.setDeveloperBizId(developerBizId);
        order.setConsumerId(consumer.getId());
        order.setAppId(consumer.getAppId());
        order.setDeveloperId(key.getApp().getDeveloperId());

        // An app item takes priority over the platform item for face price and brief. The item
        // name is used only when there is no app item or the app item title is blank.
        if (key.getAppItem() != null) {
            order.setFacePrice(key.getAppItem().getFacePrice());
            if (StringUtils.isNotBlank(key.getAppItem().getTitle())) {
                order.setBrief("兑换实物：" + key.getAppItem().getTitle());
            } else {
                order.setBrief("兑换实物：" + key.getItem().getName());
            }
        } else {
            order.setFacePrice(key.getItem().getFacePrice());
            order.setBrief("兑换实物：" + key.getItem().getName());
        }


        // 收货地址信息调整
        if (!(addressDO.getAddrName() != null && addressDO.getAddrPhone() != null &&
                addressDO.getAddrProvince() != null && addressDO.getAddrCity() != null && addressDO.getAddrDetail() != null)) {
            // Name, phone, province, city and detail are all required, while area may be null.
            throw new Exception("收货地址信息不足");
        }
        // bizParams is a six-field, colon-joined string in the order
        // name:phone:province:city:area:detail, with an empty area when null. For example,
        // "N:P:Prov:City::Detail" has nothing between the two colons where the area would be.
        order.setBizParams(addressDO.getAddrName() + ":" + addressDO.getAddrPhone() + ":" + addressDO.getAddrProvince() + ":" + addressDO.getAddrCity() + ":" + (addressDO.getAddrArea() == null ? "" : addressDO.getAddrArea()) + ":" + addressDO.getAddrDetail());

        // 计算加钱购价格
        long money = 0;
        // money sums the sale price and the express fee, and it is charged only for add-money
        // items (op type 11). It stays 0 for every other item.
        AppItemDO aItem = key.getAppItem();
        ItemDO item = key.getItem();
        // Three cases are handled. A platform item alone and an app item alone can each be
        // add-money items. When both are present, an add-money platform item is rejected. When
        // neither is present, money stays 0.
        if ((null != item) && (aItem == null)) {
            //仅加钱购商品计算价格
            if (item.isOpTypeItem(11)) {
                //计算商品价格
                if (null != item.getSalePrice()) {
                    money = item.getSalePrice();
                    // A positive client-supplied actual price must not exceed the sale price, and
                    // once it passes it is zeroed so the amount is charged through
                    // consumerPayPrice. For example, a sale price of 500 with tempActualPrice 300
                    // passes and tempActualPrice becomes 0, while tempActualPrice 600 throws. If
                    // the sale price is null, tempActualPrice is kept.
                    if (tempActualPrice > 0) {
                        if (money < tempActualPrice) {
                            throw new Exception("加钱购金额不正确！");
                        } else {
                            tempActualPrice = 0;//清空实际价格
                        }
                    }
                }
                //计算快递费
                if ("unity".equals(item.getExpressType()) && null != item.getExpressPrice()) {
                    // "unity" adds a fixed express price, and "template" adds whatever the
                    // template lookup returns, or nothing when it returns null. For example, a
                    // sale price of 500 plus a unity express price of 100 gives money 600.
                    money += item.getExpressPrice();
                } else if ("template".equals(item.getExpressType()) && null != item.getExpressTemplateId()) {
                    Long exPrise = ambExpressTemplateBo.matchExpressPrice(consumer.getId(), item.getExpressTemplateId());
                    if (null != exPrise) {
                        money += exPrise;
                    }
                }
                // canUseByAmb is consulted only when there is something to charge, so a zero total
                // never fails on it.
                if (money > 0) {
                    if (!canUseByAmb(order)) {
                        throw new Exception("非兑换项");
                    }
                    order.setConsumerPayPrice(money);
                    order.setConsumerPayStatus("wait_pay");
                }
            }
        } else if ((null != aItem) && (null == item)) {//应用商品
            //仅加钱购商品计算价格
            if (aItem.isOpTypeAppItem(11)) {
                //计算商品价格
                if (null != aItem.getSalePrice()) {
                    // This app-item branch does not compare against tempActualPrice, so any value
                    // the caller passed reaches setActualPrice unchanged.
                    money = aItem.getSalePrice();
                }
                //计算快递费
                if ("unity".equals(aItem.getExpressType()) && null != aItem.getExpressPrice()) {
                    money += aItem.getExpressPrice();
                } else if ("template".equals(aItem.getExpressType()) && null != aItem.getExpressTemplateId()) {
                    Long exPrise = ambExpressTemplateBo.matchExpressPrice(consumer.getId(), aItem.getExpressTemplateId());
                    if (null != exPrise) {
                        money += exPrise;
                    }
                }
                if (money > 0) {
                    if (!canUseByAmb(order)) {
                        throw new Exception("非兑换项");
                    }
                    order.setConsumerPayPrice(money);
                    order.setConsumerPayStatus("wait_pay");
                }
            }
        } else if ((null != aItem) && (null != item)) {//不允许内部商品加上钱购标识
            // A platform add-money item cannot be wrapped in a developer app item, while other
            // platform items pass without any money calculation.
            if (item.isOpTypeItem(11)) {
                throw new Exception("兑吧加钱购商品不可以   加入到开发者商品中");
            }
        }

        // tempActualPrice here may already have been zeroed by the add-money check above.
        order.setActualPrice(tempActualPrice);
        order.setQuantity(1);
        order.setStatus("create");
        order.setType("object");
        order.setRelationType(relationType);
        order.setRelationId(relationId);

        // 走精细池
        if ("api".equals(chargeMode)) {
            // Only "mall" and "seckill" cost credits. "api" and the activity modes set credits to
            // 0, and any other chargeMode throws, so a new source must be added to this chain.
            order.setCredits(0L);
        } else if ("mall".equals(chargeMode) || "seckill".equals(chargeMode)) {// 精细库存类型算积分
            // Credits come from the pre-stock service for this item key, with a null degree.
            Long credits = remotePreStockService.calculateCreditsByItemKeyAndDegree(key, null);
            order.setCredits(credits);
            // An order is held for audit in two ways. With a developer's own app item, this
            // happens when the app item has op type 4. Otherwise, it happens when isOverThreshold
            // reports the order exceeds the app's threshold.
            if (key.isSelfAppItemMode()) {//如果使用开发者商品
                AppItemDO appItem = key.getAppItem();
                if (appItem.isOpTypeAppItem(4)) {
                    order.setAuditStatus("wait");
                }
            } else {
                if (isOverThreshold(order, key.getApp())) {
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
            throw new RuntimeException("未知来源的订单");
        }

        // Both ids are set when both key parts exist, matching the combined case accepted above.
        if (key.getItem() != null) {
            order.setItemId(key.getItem().getId());
        }

        if (key.getAppItem() != null) {
            order.setAppItemId(key.getAppItem().getId());
        }


        // payStatus follows the actual price alone: a positive price gives "wait_pay", and zero or
        // below gives "none".
        if (order.getActualPrice() > 0) {
            order.setPayStatus("wait_pay");
        } else {
            order.setPayStatus("none");
        }
        // Any positive platform-side price aborts creation after the status is set, so only orders
        // without that price continue.
        if (order.getTalrevexActualPrice() > 0) {
            order.setTalrevexPayStatus("wait_pay");
            throw new Exception("非兑吧付费商品");
        } else {
            order.setTalrevexPayStatus("none");
        }

        order.setIp(params.getIp());
        // A positive consumer pay price marks the order as an "amb" sub-order awaiting payment.
        // Without one, the consumer pay status is reset to "none".
        if (order.getConsumerPayPrice() > 0) {
            order.setSubOrderType("amb");
            order.setConsumerPayStatus("wait_pay");
        } else {
            order.setConsumerPayStatus("none");
        }

        OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
        context.setAttribute("orderNum", order.getOrderNum());
        // Called before order.getId() is read for the message context below. An exception here
        // stops the method before any message is sent.
        takeOrderIntimes(order, key, 3);

        // The appItemId and itemId parameters are overwritten from the key when the key has those
        // parts, and otherwise the caller's values are kept. supplierProductId is always null
        // here.
        Long appId = null;
        Long supplierProductId = null;
        if (key.getApp() != null)
            appId = key.getApp().getId();
        if (key.getAppItem() != null)
            appItemId = key.getAppItem().getId();
        if (key.getItem() != null)
            itemId = key.getItem().getId();

        // The context carries tempActualPrice after any zeroing, plus the ids the asynchronous
        // side needs to reload the order, consumer and item.
        OrderCreateContext orderCreateContext = new OrderCreateContext(params, tempActualPrice, itemId,
                appItemId, appId, consumer.getId(), order.getId(), chargeMode, supplierProductId);

        //异步方式执行
        messageService.sendMsg(topicConstant.getObjectOrderCreate(), JSONObject.toJSONString(orderCreateContext));
        // Returns as soon as the message is sent, so the caller sees the order still in status
        // "create".
        return order;
    }

    /***
     * 异步创建订单
     * @param chargeMode
     * @param consumer
     * @param key
     * @param params
     * @throws Exception
     */
    @Override
    public void asynCreate(OrdersDto order, TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey key, String chargeMode) throws Exception {
        // A StatusException fails the order with its own message, and any other exception fails it
        // with a generic message and is logged. The order is therefore never left half-created by
        // a thrown error.
        try {
            OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();
            context.setAttribute("orderNum", order.getOrderNum());
            try {
                // A failing before-create plugin first triggers the exception hook and is then
                // rethrown, so the outer catch marks the order failed.
                TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key, consumer, chargeMode, params, context);
            } catch (Exception e) {
                log.error("takeOrderIntimes  ", e);
                TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params, e, context);
                throw e;
            }
            try {
                // Errors from the OnOrderCreate event are only logged and do not stop creation.
                talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, params));
            } catch (Exception e) {
                log.error("className: " + getClass().getName() + "   method: innerCreate", e);
            }

            // Only credit-charging modes get a consumer exchange record, of type 1, linked to this
            // order.
            if ("mall".equals(chargeMode) || "seckill".equals(chargeMode)) {
                ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
                cer.setConsumerId(consumer.getId());
                cer.setType(1);
                cer.setOrderId(order.getId());
                remoteConsumerExchangeRecordService.insert(cer);
            }


            // The supplier order copies the order's bizParams, the colon-joined address string,
            // and its order number, under the product found for supplier "developer-object".
            SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
            supplierOrder.setOrderId(order.getId());
            supplierOrder.setStatus("create");
            SupplierProductDto sp = supplierProductsService.findBySupplier("developer-object");
            supplierOrder.setSupplierProductId(sp.getId());
            supplierOrder.setBizParams(order.getBizParams());
            supplierOrder.setTalrevexOrderNum(order.getOrderNum());
            remoteSupplierOrdersService.insert(supplierOrder);
            // The supplier order id is read after insert and stored on the in-memory order, then
            // persisted by the update below.
            order.setSupplierOrderId(supplierOrder.getId());

            //更新供应商ID
            OrdersDto o4u = new OrdersDto(order.getId());
            o4u.setSupplierOrderId(order.getSupplierOrderId());
            ordersNormalUpdateManager.updateSupplierOrderId(o4u.getId(), order.getConsumerId(), o4u.getSupplierOrderId());
            //消耗积分
            consumeCreditsLocal(order.getCredits(), consumer.getId());

            TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);
            // An "unknown_pay" value in either pay status fails the order, and otherwise the
            // creator completes it. This method does not change those statuses itself; they come
            // from the order passed in.
            if ("unknown_pay".equals(order.getPayStatus()) || "unknown_pay".equals(order.getTalrevexPayStatus())) {
                createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
            } else {
                System.out.println("orderId:" + order.getId());
                System.out.println("consumerId" + order.getConsumerId());
                createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId());
            }
            // The flow engine is run for the order after either outcome above.
            flowworkEngine.go(order.getId(), consumer.getId());
        } catch (StatusException e4s) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), e4s.getMessage());
        } catch (Exception e) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), "未知错误");
            log.error("asynCreate:", e);
        }

    }

    /**
     * 生成待中奖的手动兑换流程的订单
     */
    @Override
    public OrdersDto innerManualLottery(TalrevexEvent.RequestParams params, ConsumerExchangeRecordDto record) throws Exception {
        // The manual lottery order is found through the exchange record's relationId, and the
        // consumer, app, operating activity and lottery settings are all loaded from it.
        ManualLotteryOrderDto manualLotteryOrder = remoteManualOrderLotteryService.find(record.getRelationId());
        OrdersDto order = null;
        ConsumerDO consumer = remoteConsumerService.find(manualLotteryOrder.getConsumerId());
        AppDO app = remoteAppService.find(consumer.getAppId());
        // 创建订单
        order = new OrdersDto(true);
        order.setChargeMode("manuallottery");
        String developerBizId = manualLotteryOrder.getDeveloperBizId() == null ? null : manualLotteryOrder.getDeveloperBizId();
        order.setDeveloperBizId(developerBizId);
        order.setConsumerId(manualLotteryOrder.getConsumerId());
        order.setAppId(consumer.getAppId());
        order.setDeveloperId(app.getDeveloperId());
        // The lottery settings come from the operating activity's activityId, not directly from
        // the lottery order.
        OperatingActivityDto opActivity = remoteOperatingActivityServiceNew.find(manualLotteryOrder.getOperatingActivityId());
        AppManualLotteryDto appManualDO = remoteAppManualLotteryService.find(opActivity.getActivityId());
        // The market price is scaled by 100, and intValue() drops any fraction before multiplying.
        // For example, 12 gives 1200, and 12.5 also gives 1200. A null market price leaves the
        // face price null.
        order.setFacePrice(appManualDO.getMarketPrice() == null ? null : Integer.valueOf(appManualDO.getMarketPrice().intValue() * 100));
        order.setBrief(appManualDO.getTitle());
        // With the actual price fixed at 0, payStatus below always becomes "none".
        order.setActualPrice(0);

        // 收货地址信息调整 手机号必须有
        if (StringUtils.isBlank(manualLotteryOrder.getPhone())) {
            // Only the phone is mandatory here, and the address parts are optional.
            throw new Exception("手机号不能为空");
        }
        String adrInfo = manualLotteryOrder.getAddressInfo();
        // bizParams starts with the phone and appends each address token except the literal
        // "null". StringUtils.split also drops empty tokens. For example, phone "P" with address
        // "N:null:Prov:City" gives "P:N:Prov:City", so field positions can differ from the
        // six-field layout of innerCreate.
        String bizParams = manualLotteryOrder.getPhone();
        if (StringUtils.isNotBlank(adrInfo)) {
            String[] addrInfo = StringUtils.split(adrInfo, ":");
            for (String str : addrInfo) {
                if (!"null".equals(str)) {
                    bizParams = bizParams + ":" + str;
                }
            }
        }
        order.setBizParams(bizParams);

        order.setQuantity(1);
        order.setStatus("create");
        order.setType("object");
        // The relation points to the operating activity, typed as a manual lottery relation.
        order.setRelationId(manualLotteryOrder.getOperatingActivityId());
        order.setRelationType(OrdersDto.RelationTypeManualLottery);
        order.setCredits(0L); //手动兑换流程的订单无积分消耗
        order.setIp(params.getIp());
        // Only the app item id is set, taken from the operating activity, and no platform item id
        // is set.
        order.setAppItemId(opActivity.getAppItemId());
        if (order.getActualPrice() > 0) {
            order.setPayStatus("wait_pay");
        } else {
            order.setPayStatus("none");
        }
        // As in innerCreate, a positive platform-side price aborts creation.
        if (order.getTalrevexActualPrice() > 0) {
            order.setTalrevexPayStatus("wait_pay");
            throw new Exception("非兑吧付费商品");
        } else {
            order.setTalrevexPayStatus("none");
        }
        if (order.getConsumerPayPrice() > 0) {
            order.setSubOrderType("amb");
            order.setConsumerPayStatus("wait_pay");
        } else {
            order.setConsumerPayStatus("none");
        }

        try {
            // Persists the order with a null item key. A failure is logged and rethrown, so no
            // message is published.
            takeOrderIntimes(order, null, 3);
        } catch (Exception e) {
            log.error("takeOrderIntimes", e);
            throw e;
        }
        OrderCreateContext orderCreateContext = new OrderCreateContext(params, order.getActualPrice(), null,
                order.getAppItemId(), order.getAppId(), order.getConsumerId(), order.getId(), order.getChargeMode(), null);
        // The exchange record travels with the message so the asynchronous side can link it to
        // this order, and it is sent on a topic separate from ordinary object orders.
        orderCreateContext.addParam("exchangeRecord", record);
        messageService.sendMsg(topicConstant.getInnerManualLotteryCreate(), JSONObject.toJSONString(orderCreateContext));
        return order;
    }

    @Override
    public void innerManualLotteryAsynCreate(OrdersDto order, TalrevexEvent.RequestParams params, ConsumerDO consumer, ManualLotteryOrderDto manualLotteryOrder, ConsumerExchangeRecordDto record) throws Exception {

        // The event is dispatched with null request params, and its errors are only logged.
        try {
            talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, null));
        } catch (Exception e) {
            log.error("className: " + getClass().getName() + "   method: innerManualLottery", e);
        }
        // The supplier order is built exactly as in asynCreate, under the "developer-object"
        // product.
        SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
        supplierOrder.setOrderId(order.getId());
        supplierOrder.setStatus("create");
        SupplierProductDto sp = supplierProductsService.findBySupplier("developer-object");
        supplierOrder.setSupplierProductId(sp.getId());
        supplierOrder.setBizParams(order.getBizParams());
        supplierOrder.setTalrevexOrderNum(order.getOrderNum());
        remoteSupplierOrdersService.insert(supplierOrder);
        order.setSupplierOrderId(supplierOrder.getId());

        //更新供应商ID
        OrdersDto o4u = new OrdersDto(order.getId());
        o4u.setSupplierOrderId(order.getSupplierOrderId());
        ordersNormalUpdateManager.updateSupplierOrderId(o4u.getId(), order.getConsumerId(), o4u.getSupplierOrderId());
        //修改订单id和中奖时间
        if (order != null) {
            // The lottery order receives the new order id and the current time as its win date.
            ManualLotteryOrderDto t4u = new ManualLotteryOrderDto(manualLotteryOrder.getId());
            t4u.setOrderId(order.getId());
            t4u.setWinDate(new Date());
            remoteManualOrderLotteryService.update(t4u);
            //兑换记录直接修改orderID
            ConsumerExchangeRecordDto c4update = new ConsumerExchangeRecordDto(record.getId());
            c4update.setOrderId(order.getId());
            remoteConsumerExchangeRecordService.updateOrderId(c4update.getId(), c4update.getOrderId(), consumer.getId());
        }

        // Unlike asynCreate, this method has no plugin hooks, credit consumption or flow engine
        // run, and it does not catch exceptions. A failure before this point therefore reaches the
        // caller and does not fail the order.
        if ("unknown_pay".equals(order.getPayStatus()) || "unknown_pay".equals(order.getTalrevexPayStatus())) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
        } else {
            createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId());
        }
    }
}
