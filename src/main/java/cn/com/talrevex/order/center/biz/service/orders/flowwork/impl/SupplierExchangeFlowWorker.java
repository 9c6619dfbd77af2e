/*
 * Drives the supplier-exchange node of an order's flow. asyncStart moves the order into this node
 * and hands it to the connector that matches the order type. Results come back either through
 * CustomSupplierCallback, which notifies the listener it was given, or through the public
 * onFinish/onException, which run on the flow engine's executor and advance the engine. Both
 * result paths record the supplier order status, the error texts and the last send time, then mark
 * the node complete or fail it. Supplier callbacks, admin actions and retries call
 * checkStayAtMyNode first. Every failure transition goes through checkAndMake2fail, which refuses
 * to fail recent lottery-style orders.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.activity.center.api.remoteservice.chaos.RemoteRetryOrdersFasterService;
import cn.com.talrevex.order.center.api.dto.flowwork.AlipayOrderResponseDetail;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.dao.amb.AmbSubOrdersDao;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierProductsDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierProductEntity;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.ObjectSupplier2;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.AlipayOfficialSupplierConnector;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.CouponConnector;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.ObjectConnector;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.PhonebillConnector;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.PhoneflowConnector;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.QBSupplierConnector;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier.VirtualConnector;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterLastSendService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.order.center.biz.tool.TakeOrderSwitch;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.CenterConfigDO;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteCenterConfigService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 向供应商发起充值
 *
 */
@Component
public class SupplierExchangeFlowWorker extends BaseFlowWorker {

    private static Logger log = LoggerFactory.getLogger(SupplierExchangeFlowWorker.class);

    //供应商连接器
    @Autowired
    private QBSupplierConnector qbSupplierConnector;
    /**
     * Each connector serves one order type; asyncStart and the retry methods pick one by comparing
     * the order's type string.
     */
    @Autowired
    private AlipayOfficialSupplierConnector alipayOfficialSupplierConnector;
    @Autowired
    private CouponConnector couponConnector;
    @Autowired
    private ObjectConnector objectConnector;
    @Autowired
    private VirtualConnector virtualConnector;
    @Autowired
    private PhonebillConnector phonebillConnector;
    @Autowired
    private PhoneflowConnector phoneflowConnector;

    /**
     * Reads and partially updates supplier order rows. An update object built from only an id
     * carries just the fields set on it.
     */
    @Autowired
    private SupplierOrdersService supplierOrdersService;
    /**
     * Writes the error texts, the fail type and the last send time onto the main order; every
     * result and cancel path ends up here.
     */
    @Autowired
    private OrdersTextChangeService ordersTextChangeService;
    /**
     * Receives the order after its last send time changes, in both finallyDispatchEvent variants.
     */
    @Autowired
    private OrdersFasterLastSendService ordersFasterLastSendService;
    /**
     * Holds pending-retry records; the alipay, phonebill and qb retries delete the order's record
     * once the connector has been relaunched.
     */
    @Autowired
    private RemoteRetryOrdersFasterService remoteRetryOrdersFasterService;
    /**
     * Used only by executeSend, to drop a record for paid object orders once they ship.
     */
    @Autowired
    private OrdersFasterSimpleService ordersFasterSimpleService;

    //service
    @Autowired
    private SupplierProductsService supplierProductsService;

    //dubbo service
    @Autowired
    private RemoteCenterConfigService remoteCenterConfigService;

    /**
     * Performs the actual shipping or manual lottery delivery for object orders; a false result
     * stops executeSend and executeManualLotterySend before completion.
     */
    @Autowired
    private ObjectSupplier2 objectSupplier2;

    /**
     * Same type as supplierOrdersService; executeSend reads the supplier order through this field.
     */
    @Autowired
    private SupplierOrdersService supplierOrderDAO;

    /**
     * executeSend uses it to mark the paid order's sub-order as shipped.
     */
    @Autowired
    private AmbSubOrdersDao ambSubOrdersDAO;

    /**
     * executeSend uses it to create a wait-receive record for paid orders after shipping.
     */
    @Autowired
    private AmbOrderFastBo ambOrderFastBo;

    /**
     * executeCancel reads the app item through it to check its isOwner flag.
     */
    @Autowired
    private RemoteAppItemService remoteAppItemService;

    /**
     * Looks up a supplier product by supplier key, such as "alipay-official" or the qb channel
     * keys.
     */
    @Autowired
    private SupplierProductsDao supplierProductsDAO;

    /**
     * Provides the app name that retryAlipayExchange puts into the transfer memo.
     */
    @Autowired
    private RemoteAppService remoteAppService;

    /**
     * Publishes the OnOrderLastSendTime event from both finallyDispatchEvent variants.
     */
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;

    /**
     * The status moves to the supplier-exchange node before any connector is called. An order
     * whose type matches none of the seven strings keeps that new status, no connector runs and
     * the listener is never called.
     */
    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, final ExecutorService es) throws Exception {
        OrdersDto order = getOrder(orderId, consumerId);

        //流转
        flowworkStatusChangeService.changeAudit2SupplierExchange(orderId, consumerId);

        // Each branch wraps the ids and the caller's listener in a new CustomSupplierCallback, so
        // the connector's result reaches onFinish or onException of that callback.
        if ("qb".equals(order.getType())) {
            qbSupplierConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        } else if ("alipay".equals(order.getType())) {
            alipayOfficialSupplierConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        } else if ("coupon".equals(order.getType())) {
            couponConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        } else if ("object".equals(order.getType())) {
            objectConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        } else if ("virtual".equals(order.getType())) {
            virtualConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        } else if ("phonebill".equals(order.getType())) {
            phonebillConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        } else if ("phoneflow".equals(order.getType())){
            phoneflowConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, listener), es);
        }
    }


    /**
     * The guard runs first. If it throws, the order stays at this node with no status change.
     */
    private void checkAndMake2fail(Long orderId, Long consumerId, String chargeMode, Date gmtCreate) throws Exception {
        checkCan2Fail(orderId, consumerId, chargeMode, gmtCreate);

        flowworkStatusChangeService.changeSupplierExchange2Fail(orderId, consumerId);
    }

    /**
     * Only alipay, phonebill and qb orders whose charge mode is one of the nine lottery-like modes
     * are limited; every other type or mode passes at once.
     */
    private void checkCan2Fail(Long orderId, Long consumerId, String chargeMode, Date gmtCreate) throws Exception {
        OrdersDto order = getOrder(orderId, consumerId);

        if (("alipay".equals(order.getType()) || "phonebill".equals(order.getType()) || "qb".equals(order.getType()))
                && ("turntable".equals(chargeMode)
                || "singlelottery".equals(chargeMode)
                || "hdtool".equals(chargeMode)
                || "game".equals(chargeMode)
                || "question".equals(chargeMode)
                || "quizz".equals(chargeMode)
                || "ngame".equals(chargeMode)
                || "guess".equals(chargeMode)
                || "activity".equals(chargeMode))
                ) {
            // 1000L*60*60*24*30 = 2,592,000,000 ms, that is 30 days, computed in long. An order
            // created 10 days ago (864,000,000 ms) is below it, so the exception is thrown.
            if ((new Date().getTime() - gmtCreate.getTime()) < 1000L * 60L * 60L * 24L * 30L) {
                throw new Exception("抽奖产生的领奖异常订单30天内无法人工强制失败");
            }
        }
    }

    /**
     * Returns true only when the connector reports success, after marking the node complete. Both
     * fail and pending return false with no transition, so a failed qb callback leaves the order
     * here.
     */
    public boolean callbackFromQbSupplier(Long orderId, Long consumerId, final HttpServletRequest request) throws Exception {
        checkStayAtMyNode(orderId, consumerId);

        SupplierData.SupplierOrderStatus status = qbSupplierConnector.callbackProcess(orderId, consumerId, request);
        if (status.isSuccess()) {
            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
            return true;
        } else if (status.isFail()) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Same contract as the qb callback: only success completes the node; fail and pending both
     * return false and change nothing.
     */
    public boolean callbackFromPhonebillSupplier(Long orderId, Long consumerId, final HttpServletRequest request) throws Exception{
        checkStayAtMyNode(orderId, consumerId);

        SupplierData.SupplierOrderStatus status = phonebillConnector.callbackProcess(orderId, consumerId, request);
        if (status.isSuccess()) {
            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
            return true;
        } else if (status.isFail()) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Same contract as the qb and phonebill callbacks, using the phoneflow connector's parsing of
     * the request.
     */
    public boolean callbackFromPhoneflowSupplier(Long orderId, Long consumerId, final HttpServletRequest request) throws Exception{
        checkStayAtMyNode(orderId, consumerId);

        SupplierData.SupplierOrderStatus status = phoneflowConnector.callbackProcess(orderId, consumerId, request);
        if (status.isSuccess()) {
            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
            return true;
        } else if (status.isFail()) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Unlike the qb and phone callbacks, a reported failure also fails the order, and true then
     * means the outcome was applied. The 30-day guard can make this throw instead.
     */
    public boolean callbackProcessByDetail(Long orderId, Long consuemrId, AlipayOrderResponseDetail detail) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consuemrId);

        // The alipay connector interprets a detail object already built by the caller instead of a
        // raw HTTP request.
        SupplierData.SupplierOrderStatus status = alipayOfficialSupplierConnector.callbackProcessByDetail(orderId, consuemrId, detail);

        if (status.isSuccess()) {
            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consuemrId);
            return true;
        } else if (status.isFail()) {
            checkAndMake2fail(orderId, consuemrId, order.getChargeMode(), order.getGmtCreate());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same contract as callbackProcessByDetail: success completes, fail goes through
     * checkAndMake2fail and returns true, anything else returns false.
     */
    public boolean callbackFromVirtualSupplier(Long orderId, Long consumerId, final HttpServletRequest request) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);

        // The virtual connector gets only the order id and the request, not the consumer id.
        SupplierData.SupplierOrderStatus status = virtualConnector.callbackProcess(orderId, request);
        if (status.isSuccess()) {
            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
            return true;
        } else if (status.isFail()) {
            checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built once per supplier dispatch; holds the order keys and the listener to notify, so each
     * connector call reports back to the flow step that started it.
     */
    private class CustomSupplierCallback implements Supplier.SupplierCallback {
        private Long orderId;
        private Long consumerId;
        private CompleteListener listener;

        public CustomSupplierCallback(Long orderId, Long consumerId, CompleteListener listener) {
            this.orderId = orderId;
            this.consumerId = consumerId;
            this.listener = listener;
        }

        /**
         * The last-send bookkeeping runs first, so it happens whatever the outcome. The order is
         * then read to get its supplier order id, charge mode and creation time.
         */
        @Override
        public void onFinish(SupplierData.SupplierExchangeResponse resp) {
            finallyDispatchEvent();

            OrdersDto order = orderReadManagerBo.find(orderId, consumerId);

            try {
                // A sparse update object keyed only by the order id; only the fields set below are
                // passed on to the text update.
                OrdersDto o4u = new OrdersDto(orderId);
                if (order.getSupplierOrderId() != null) {
                    SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
                    so4u.setSupplierBizId(resp.getSupplierBizId());
                    so4u.setSupplierInfo(resp.getSupplierBody());

                    // When the response is neither success nor fail, no status is set on the
                    // update object, so only the biz id and body are written.
                    if (resp.isSuccess()) {
                        so4u.setStatus("success");
                    }
                    if (resp.isFail()) {
                        so4u.setStatus("fail");
                    }
                    //更新上游状态
                    supplierOrdersService.update(so4u);
                }

                // The fail type is set only on failure; on success or pending the text update
                // receives a null fail type.
                if (resp.isFail()) {
                    o4u.setFailType(OrdersDto.FailTypeSupplier);
                }

                o4u.setError4Admin(resp.getError4Admin());
                o4u.setError4Developer(resp.getError4Developer());
                o4u.setError4Consumer(resp.getError4Consumer());

                //更新错误文案
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId, o4u.getFailType(), null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());

                // On success the node is marked complete before the listener hears of it. A failed
                // transition is rethrown, so the outer catch writes the generic error texts and
                // the listener is not called.
                if (resp.isSuccess()) {
                    try {
                        //流转
                        flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
                    } catch (Exception e) {
                        log.error("flowworkStatusChangeService.markSupplierExchangeComplete  mainOrderID: " + orderId);
                        throw new Exception(e);
                    }

                    listener.onComplete(orderId, consumerId);
                } else if (resp.isFail()) {
                    try {
                        // Failure goes through the 30-day guard. If that throws, the error is only
                        // logged, the listener is not notified and the order stays at this node. A
                        // pending response notifies nobody.
                        checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
                        listener.onComplete(orderId, consumerId);
                    } catch (Exception e) {
                        log.error("checkAndMake2fail error", e);
                    }
                }
            } catch (Exception e) {
                // Any exception from the updates or from the success transition overwrites the
                // error texts with fixed messages and passes no fail type.
                log.error("上游订单异常，待人工确认问题 orderId=" + order.getId(), e);
                OrdersDto o4u = new OrdersDto(orderId);

                o4u.setError4Admin("上游兑换异常:" + e.getMessage());
                o4u.setError4Developer("兑换失败");
                o4u.setError4Consumer("兑换失败，请稍后重试");

                //更新错误文案
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId, null, null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());
            }
        }

        @Override
        public void onException(Exception e) {
            // The connector itself threw. The order is marked with a supplier fail type and error
            // texts, but it is not moved to fail and the listener is not called.
            log.error("向上游兑换失败 orderId=" + orderId, e);
            OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
            OrdersDto o4u = new OrdersDto(orderId);

            o4u.setFailType(OrdersDto.FailTypeSupplier);

            //更新供应商订单信息
            if (order.getSupplierOrderId() != null) {
                SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
                // A null supplierInfo is treated as empty before the message is appended. For
                // example, old "abc" and message "timeout" give "abc submit exception:timeout".
                String old = so.getSupplierInfo();
                if (old == null) {
                    old = "";
                }
                so.setSupplierInfo(old + " submit exception:" + e.getMessage());

                // The update object carries only the id and the combined info, so other supplier
                // order fields are left out.
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setSupplierInfo(so.getSupplierInfo());
                supplierOrdersService.update(so4u);
            }

            o4u.setError4Admin("上游返回异常 " + e.getMessage());
            o4u.setError4Developer("上游充值异常");
            o4u.setError4Consumer("充值失败，请稍后重试");

            //更新错误文案
            ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId,
                    o4u.getFailType(), null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());

            // Here the last-send bookkeeping runs after the error texts are written, whereas
            // onFinish runs it first.
            finallyDispatchEvent();
        }

        /**
         * Acts only when the order has a supplier order whose sendTime is set. It stamps the
         * current time as the order's last send time, then reads the order again so that the
         * faster service and the event see the stored value.
         */
        private void finallyDispatchEvent() {
            OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
            OrdersDto o4u = new OrdersDto(orderId);

            //更新上次向上游提交时间
            if (order.getSupplierOrderId() != null) {
                SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
                if (so.getSendTime() != null) {
                    o4u.setLastSendTime(new Date());
                    ordersTextChangeService.updateLastSendTime(o4u.getId(), consumerId, o4u.getLastSendTime());

                    //尝试修改轻加速的字段
                    OrdersDto orderNew = orderReadManagerBo.find(orderId, consumerId);
                    ordersFasterLastSendService.onLastSendTime(orderNew);

                    //触发向上游提交时间变更事件
                    talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderLastSendTime, orderNew));
                }
            }
        }

    }

    /**
     * Same processing as CustomSupplierCallback.onFinish, but submitted to the flow engine's
     * executor, taking a SupplierResponse, and calling flowworkEngine.go instead of a listener.
     * The caller returns before any of it runs.
     */
    public void onFinish(final Long orderId, final Long consumerId, final SupplierResponse resp) {
        flowworkEngine.getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                OrdersDto order = orderReadManagerBo.find(orderId, consumerId);

                // The order read above is handed to finallyDispatchEvent, which sets lastSendTime
                // on this same object when the supplier order has a sendTime.
                finallyDispatchEvent(order);

                try {
                    OrdersDto o4u = new OrdersDto(orderId);
                    if (order.getSupplierOrderId() != null) {
                        SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
                        so4u.setSupplierBizId(resp.getSupplierBizId());
                        // The response body is stored as the supplier info; when the response is
                        // neither success nor fail, the status is left unset.
                        so4u.setSupplierInfo(resp.getBody());

                        if (resp.isSuccess()) {
                            so4u.setStatus("success");
                        }
                        if (resp.isFail()) {
                            so4u.setStatus("fail");
                        }
                        //更新上游状态
                        supplierOrdersService.update(so4u);
                    }

                    if (resp.isFail()) {
                        o4u.setFailType(OrdersDto.FailTypeSupplier);
                    }

                    o4u.setError4Admin(resp.getError4Admin());
                    o4u.setError4Developer(resp.getError4Developer());
                    o4u.setError4Consumer(resp.getError4Consumer());

                    //更新错误文案
                    ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId, o4u.getFailType(), null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());

                    // On success the node is marked complete and the engine is asked to move on. A
                    // failed transition is rethrown into the outer catch, which writes the generic
                    // texts instead.
                    if (resp.isSuccess()) {
                        try {
                            //流转
                            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
                        } catch (Exception e) {
                            log.error("flowworkStatusChangeService.markSupplierExchangeComplete  mainOrderID: " + orderId);
                            throw new Exception(e);
                        }

                        flowworkEngine.go(orderId, consumerId);
                    } else if (resp.isFail()) {
                        try {
                            // On failure the engine moves on only if the 30-day guard lets the
                            // fail transition through; otherwise the error is logged and the order
                            // waits here.
                            checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
                            flowworkEngine.go(orderId, consumerId);
                        } catch (Exception e) {
                            log.error("checkAndMake2fail error", e);
                        }
                    }
                } catch (Exception e) {
                    // Catches failures from the supplier order update, the text update or the
                    // success transition. It writes fixed error texts with a null fail type and
                    // does not advance the engine.
                    log.error("上游订单异常，待人工确认问题 orderId=" + order.getId(), e);
                    OrdersDto o4u = new OrdersDto(orderId);

                    o4u.setError4Admin("上游兑换异常:" + e.getMessage());
                    o4u.setError4Developer("兑换失败");
                    o4u.setError4Consumer("兑换失败，请稍后重试");

                    //更新错误文案
                    ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId, null, null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());
                }
            }
        });
    }

    /**
     * Executor-run counterpart of CustomSupplierCallback.onException: it records a supplier fail
     * type, appends the exception message to the supplier info and writes error texts, without
     * failing the order or advancing the engine.
     */
    public void onException(final Long orderId, final Long consumerId, final Exception ex) {
        flowworkEngine.getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                log.error("向上游兑换失败 orderId=" + orderId, ex);
                OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
                OrdersDto o4u = new OrdersDto(orderId);

                o4u.setFailType(OrdersDto.FailTypeSupplier);

                //更新供应商订单信息
                if (order.getSupplierOrderId() != null) {
                    SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
                    String old = so.getSupplierInfo();
                    if (old == null) {
                        old = "";
                    }
                    // A null previous info becomes "" before " submit exception:" and the message
                    // are appended.
                    so.setSupplierInfo(old + " submit exception:" + ex.getMessage());

                    SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                    so4u.setSupplierInfo(so.getSupplierInfo());
                    supplierOrdersService.update(so4u);
                }

                o4u.setError4Admin("上游返回异常 " + ex.getMessage());
                o4u.setError4Developer("上游充值异常");
                o4u.setError4Consumer("充值失败，请稍后重试");

                //更新错误文案
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId,
                        o4u.getFailType(), null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());

                // Runs after the error texts, using the order object read at the start of the
                // task.
                finallyDispatchEvent(order);
            }
        });
    }

    /**
     * 无论成功与否都需要触发的事件
     * 这里主要是向上游提交时间变更事件
     */
    private void finallyDispatchEvent(OrdersDto order) {
        //更新上次向上游提交时间
        if (order.getSupplierOrderId() != null) {
            // Unlike the callback's variant, this one writes the new last send time into the
            // caller's order object rather than reading the order again, so later use of that
            // object by the caller sees the new time.
            SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
            if (so.getSendTime() != null) {
                order.setLastSendTime(new Date());
                ordersTextChangeService.updateLastSendTime(order.getId(), order.getConsumerId(), order.getLastSendTime());

                ordersFasterLastSendService.onLastSendTime(order);

                //触发向上游提交时间变更事件
                talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderLastSendTime, order));
            }
        }
    }

    /**
     * Manual force-fail: the same 30-day guard applies, so recent lottery-style alipay, phonebill
     * and qb orders are refused.
     */
    public void mngForceSupplierFail(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
    }

    /**
     * Refused when the consumer paid extra money (consumerPayPrice > 0); a null or zero pay price
     * allows forcing the order to success.
     */
    public void mngForceSupplierSuccess(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if (order.getConsumerPayPrice() != null && order.getConsumerPayPrice() > 0) {
            throw new Exception("加钱购不可以强制成功！");
        }
        flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
    }

    /**
     * Lets the base worker know which flow node this worker handles.
     */
    @Override
    public NodeType getMyNodeType() {
        return NodeType.SupplierExchange;
    }

    /**
     * The order is read again after the take-order switch check, and the state checks below use
     * that fresh copy. With reInput false the stored bizParams and brief are reused, and the
     * "alipay" and "realname" params are not required.
     */
    public void retryAlipayExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> params) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        retryExchangeCheck(reInput, params);
        order = checkStayAtMyNode(orderId, consumerId);

        if (order.getType().equals("alipay")) {
            String alipay = (String) params.get("alipay");
            String realname = (String) params.get("realname");

            if (reInput) {
                //过滤非法输入
                if (alipay == null || realname == null) {
                    throw new Exception("参数不全");
                }
            }

            // Orders already marked success or fail, or not open for re-input, are refused whether
            // or not new input was given.
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus()) // 成功或失败的订单不能够再次处理
                    || !order.getAllowInputAgain()
                    ) {
                throw new Exception("状态不正确，无法执行");
            } else {
                // A retry needs the "alipay-official" supplier product; without it nothing is
                // written.
                SupplierProductEntity sp = supplierProductsDAO.findBySupplier("alipay-official");
                if (sp == null) {
                    throw new RuntimeException("无AlipayOfficial供应商开启");
                }

                if (reInput && !order.getAllowInputAgain()) {
                    throw new RuntimeException("不能重试");
                }

                // Only re-input rebuilds bizParams as account:name:memo, where the memo is the app
                // name in brackets followed by the transfer text.
                if (reInput) {
                    AppDO app = remoteAppService.find(order.getAppId());
                    order.setBizParams(generateBizParams(alipay, realname, "[" + app.getName() + "]" + "支付宝转账"));
                    // The face price is shown with two decimal places and trailing zeros stripped:
                    // 1050 becomes "10.5" and 1000 becomes "10".
                    order.setBrief("支付宝号：" + alipay + "(" + realname + ") 转账充值：" + BigDecimal.valueOf(order.getFacePrice(), 2).stripTrailingZeros().toPlainString() + "元");
                }

                // The new supplier order's id is read right after construction and linked to the
                // order, and the order is closed for further re-input.
                SupplierOrderDto so = new SupplierOrderDto(true);
                so.setOrderId(order.getId());
                so.setStatus("create");//已创建
                so.setSupplierProductId(sp.getId());
                so.setBizParams(order.getBizParams());
                so.setTalrevexOrderNum(SupplierOrderDto.generate());

                order.setSupplierOrderId(so.getId());
                order.setAllowInputAgain(false);

                // The supplier order and the order changes are written together through this call.
                // A false result aborts before the connector is relaunched, so no retry is sent.
                boolean success = ordersStatusChangeBo.doUpdateAllowInputUsed(orderId, consumerId, so, order.getBizParams(), order.getBrief());
                if (!success) {
                    throw new Exception("状态不正确，无法执行");
                }

                //流转
                alipayOfficialSupplierConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, flowworkEngine.getGoingListener()), flowworkEngine.getExecutorService());

                //删除提交失败，待重试的订单
                remoteRetryOrdersFasterService.deleteByOrderId(order.getId());
            }

        } else {
            throw new Exception("非支付宝订单，无法处理");
        }
    }


    /**
     * 重试实物订单
     */
    public void retryObjectExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> params) throws Exception {
        // The address params are read before validation. Only addrArea may be missing; the other
        // four are required when reInput is true.
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        retryExchangeCheck(reInput, params);

        String addrName = (String) params.get("addrName");
        String addrProvince = (String) params.get("addrProvince");
        String addrCity = (String) params.get("addrCity");
        String addrArea = (String) params.get("addrArea");//区域可能是空的
        String addrDetail = (String) params.get("addrDetail");
        String addrPhone = (String) params.get("addrPhone");

        if (reInput) {
            //过滤非法输入
            if (addrName == null || addrProvince == null || addrDetail == null || addrPhone == null) {
                throw new Exception("参数不全");
            }
        }

        // The order is read again after validation. If the condition below is false, for example
        // when reInput is false, the method returns without doing anything.
        order = checkStayAtMyNode(orderId, consumerId);

        //仅在可再次输入且重新填写时重新下发，否则不做处理
        if (!"success".equals(order.getStatus()) && !"fail".equals(order.getStatus())
                && order.getAllowInputAgain() && reInput && order.getAllowInputAgain()) {
            // Stored as name:phone:province:city:area:detail, with an empty area when none was
            // given.
            order.setBizParams(generateBizParams(addrName, addrPhone, addrProvince, addrCity, addrArea, addrDetail));

            // The old supplier order supplies the product id, so the new one ships the same
            // product.
            SupplierOrderDto old = supplierOrdersService.find(order.getSupplierOrderId());


            SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
            supplierOrder.setOrderId(order.getId());
            // Starts directly in "to_deliver" with sendTime set to now, which executeSend and
            // executeCancel require and finallyDispatchEvent checks.
            supplierOrder.setStatus("to_deliver");//带发货
            supplierOrder.setSendTime(new Date());
            supplierOrder.setSupplierProductId(old.getSupplierProductId());
            supplierOrder.setBizParams(order.getBizParams());
            supplierOrder.setTalrevexOrderNum(SupplierOrderDto.generate());

            // A false result means the write was refused, and the connector is not started.
            boolean success = ordersStatusChangeBo.doUpdateAllowInputUsed4Object(orderId, consumerId, supplierOrder, order.getBizParams());
            if (!success) {
                throw new Exception("状态不正确，无法执行");
            }

            //流转
            objectConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, flowworkEngine.getGoingListener()), flowworkEngine.getExecutorService());
        }
    }

    public void retryPhonebillExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> params) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        retryExchangeCheck(reInput, params);

        // All three params are required only on re-input. Without re-input, mobile and province
        // come from the stored bizParams and the phone param is passed on as given.
        String phone = (String) params.get("phone");
        String mobile = (String) params.get("mobile");
        String province = (String) params.get("province");
        if (reInput) {
            //过滤非法输入
            if (phone == null || mobile == null || province == null) {
                throw new Exception("参数不全");
            }
        }

        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if (!reInput) {
            // Fields 1 and 2 of the colon-separated bizParams are used. For example, "x:移动:广东"
            // gives mobile "移动" and province "广东"; fewer than three fields would throw
            // ArrayIndexOutOfBoundsException.
            String[] stored = order.getBizParams().split(":");
            mobile = stored[1];
            province = stored[2];
        }

        // Product lookup happens before the state check, so an unsupported number is reported even
        // for an order that could not be retried anyway.
        SupplierProductDto sp = queryProduct(mobile, province, order.getFacePrice());
        if (sp == null) {
            throw new Exception("此号码暂不支持充值");
        }

        if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())
                || !order.getAllowInputAgain()//不可重试状态
                ) {
            throw new Exception("状态不正确，无法执行");
        }

        // The connector both validates and creates the supplier order. Only when it returns true
        // is the exchange relaunched and the retry record removed.
        Boolean go = phonebillConnector.createSupplierOrder(order, sp, reInput, phone, mobile, province);
        if (go) {
            //流转
            phonebillConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, flowworkEngine.getGoingListener()), flowworkEngine.getExecutorService());

            //删除提交失败，待重试的订单
            remoteRetryOrdersFasterService.deleteByOrderId(order.getId());
        } else {
            throw new Exception("状态不正确，无法执行");
        }
    }

    /**
     * Q币重试方法
     */
    public void retryQbExchange(Long orderId, Long consumerId, boolean reInput, Map<String, Object> params) throws Exception {
        checkStayAtMyNode(orderId, consumerId);
        retryExchangeCheck(reInput, params);

        // The "qq" param is required only on re-input; otherwise the whole stored bizParams is
        // used as the QQ number.
        String qq = (String) params.get("qq");
        if (reInput) {
            //过滤非法输入
            if (qq == null) {
                throw new Exception("参数不全");
            }
        }

        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if (!reInput) {
            qq = order.getBizParams();
        }

        if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())
                || !order.getAllowInputAgain()) {//不可重试状态
            throw new Exception("状态不正确，无法执行");
        }

        if (reInput && !order.getAllowInputAgain()) {
            return;
        }

        SupplierOrderDto so4i = new SupplierOrderDto(true);
        so4i.setOrderId(orderId);
        so4i.setStatus("create");

        // Channels are tried in a fixed priority: the tencent switch, then enlian, then gouka. A
        // channel is used only if its center config bool is true and a product exists for its key;
        // if none qualifies, a RuntimeException is thrown.
        SupplierProductEntity sp = null;
        if (sp == null) { // 腾讯通道
            CenterConfigDO centerConfig = remoteCenterConfigService.findByType("tencent-qb-switch");
            if (centerConfig.getBoolValue() != null && centerConfig.getBoolValue()) {
                sp = supplierProductsDAO.findBySupplier("qb-tencent");
            }
        }
        if (sp == null) { // 恩梁
            CenterConfigDO centerConfig = remoteCenterConfigService.findByType("enlian-qb-switch");
            if (centerConfig.getBoolValue() != null && centerConfig.getBoolValue()) {
                sp = supplierProductsDAO.findBySupplier("qb-enlian");
            }
        }
        if (sp == null) { //狗卡
            CenterConfigDO centerConfig = remoteCenterConfigService.findByType("gouka-qb-switch");
            if (centerConfig.getBoolValue() != null && centerConfig.getBoolValue()) {
                sp = supplierProductsDAO.findBySupplier("qb-gouka");
            }
        }

        if (sp == null) {
            throw new RuntimeException("无QB供应商开启");
        }

        so4i.setSupplierProductId(sp.getId());
        so4i.setBizParams(qq);
        so4i.setTalrevexOrderNum(SupplierOrderDto.generate());

        // The brief is built from the qq and the quantity; for example, qq "12345" and quantity 10
        // give "QQ号：12345 充值10 Q币". A false result aborts before the connector call.
        boolean success = ordersStatusChangeBo.doUpdateAllowInputUsed(
                order.getId(), order.getConsumerId(), so4i,
                qq, "QQ号：" + qq + " 充值" + order.getQuantity() + " Q币"
        );
        if (!success) {
            throw new Exception("状态不正确，无法执行");
        }
        //流转
        qbSupplierConnector.asyncSupplierExchange(orderId, consumerId, new CustomSupplierCallback(orderId, consumerId, flowworkEngine.getGoingListener()), flowworkEngine.getExecutorService());
        //删除提交失败，待重试的订单
        remoteRetryOrdersFasterService.deleteByOrderId(order.getId());
    }

    /**
     * Returns the first product whose carrier text is contained in mobile, whose face price equals
     * facePrice, and whose province is contained in province or contains "全国". It returns null
     * when the needed switch is off or nothing matches.
     */
    public SupplierProductDto queryProduct(String mobile, String province, int facePrice) {
        CenterConfigDO lianlianConfig = remoteCenterConfigService.findByType("lianlian-phonebill-switch");
        // A face price of 1000 or more needs the lianlian switch; a missing config counts as off.
        if (facePrice >= 1000 && (lianlianConfig == null || !Boolean.TRUE.equals(lianlianConfig.getBoolValue()))) {
            return null;
        }

        List<SupplierProductDto> ps = new ArrayList<SupplierProductDto>();
        // Below 1000, a mobile containing "电信" is routed to "phonebill-oufei" products and
        // anything else to "phonebill-sududa", each gated by its own switch. At 1000 or more, the
        // lianlian products are used.
        if (facePrice < 1000) {
            if (mobile.contains("电信")) {
                CenterConfigDO oufeiConfig = remoteCenterConfigService.findByType("oufei-phonebill-switch");
                if (oufeiConfig == null || !Boolean.TRUE.equals(oufeiConfig.getBoolValue())) {
                    return null;
                }
                ps = supplierProductsService.findBySupplierAndFacePrice("phonebill-oufei", facePrice);
            } else {
                CenterConfigDO sududaConfig = remoteCenterConfigService.findByType("sududa-phonebill-switch");
                if (sududaConfig == null || !Boolean.TRUE.equals(sududaConfig.getBoolValue())) {
                    return null;
                }
                ps = supplierProductsService.findBySupplierAndFacePrice("phonebill-sududa", facePrice);
            }
        } else {
            ps = supplierProductsService.findBySupplierAndFacePrice("phonebill-lianlian-new-platform", facePrice);
        }

        for (SupplierProductDto sp : ps) {
            // Matching uses substring checks, so with mobile "广东移动" and a product mobile of "移动",
            // the carrier matches. The list order decides which of several matching products wins.
            if (mobile.contains(sp.getMobile()) && province.contains(sp.getProvince()) && facePrice == sp.getFacePrice().intValue()) {
                return sp;
            } else if (mobile.contains(sp.getMobile()) && facePrice == sp.getFacePrice().intValue() && sp.getProvince().contains("全国")) {
                return sp;
            }
        }
        return null;
    }

    /**
     * The only check made is the global take-order switch; when it is disabled, every retry method
     * stops here with StatusException(17) before any write.
     */
    private void retryExchangeCheck(boolean reInput, Map<String, Object> params) throws Exception {
        if (!TakeOrderSwitch.get().isEnable()) {
            throw new StatusException(17);
        }
    }

    /**
     * Ships an object order whose supplier order is "to_deliver". When the supplier step returns
     * false, the method returns without completing the node. Any other supplier status falls
     * through to the final exception.
     */
    public void executeSend(Long orderId, Long consumerId, String expressName, String expressId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if ("object".equals(order.getType())) {
            SupplierOrderDto so = supplierOrderDAO.find(order.getSupplierOrderId());
            if (so.getStatus().equals("to_deliver")) {
                try {
                    if (!objectSupplier2.supplyExchangeObject(orderId, consumerId, expressName, expressId)) {
                        return;
                    }

                    // Only orders with an extra consumer payment (consumerPayPrice > 0) get the
                    // paid-order steps: status after send, shipped sub-order, wait-receive record,
                    // supplier order success and deletion of a faster record chosen by whether
                    // itemId is set.
                    if (null != order.getConsumerPayPrice() && order.getConsumerPayPrice() > 0) {
                        ordersStatusChangeBo.doAmbStatusAfterSend(order.getId(), order.getConsumerId());
                        ambSubOrdersDAO.updateShipStatus4Shiped(order.getSubOrderId());
                        ambOrderFastBo.createOrderFastWaitReceive(order.getId(), consumerId);
                        if (order.getSupplierOrderId() != null) {
                            SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
                            so4u.setStatus("success");
                            //更新上游状态
                            supplierOrdersService.update(so4u);

                        }

                        if (order.getItemId() != null) {
                            ordersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 4);
                        } else {
                            ordersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 5);
                        }
                    }

                    //流转
                    flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
                    return;
                } catch (Exception e) {
                    // Any failure in shipping, the paid-order steps or the completion is logged
                    // and rethrown with a generic shipping-failure message, keeping the cause.
                    log.error("makeSuccess 处理失败", e);
                    throw new Exception("发货失败", e);
                }
            }
        } else {
            throw new Exception("非实物订单无法发货");
        }

        throw new Exception("状态错误，无法执行");
    }

    /**
     * Completes the node only if the supplier order is "to_deliver" and the manual lottery
     * delivery returns true; otherwise it ends in the final exception.
     */
    public void executeManualLotterySend(Long orderId, Long consumerId, String shipInfo) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if ("object".equals(order.getType())) {
            SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
            if (so.getStatus().equals("to_deliver")) {
                if (objectSupplier2.supplyExchangeManualLottery(orderId, consumerId, shipInfo)) {
                    flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
                    return;
                }
            }
        } else {
            throw new Exception("非实物订单无法发货");
        }

        throw new Exception("状态错误，无法执行");
    }

    /**
     * Cancels only object orders that do not come from turntable, singlelottery or hdtool, whose
     * app item is owned (isOwner) and whose supplier order is still "to_deliver".
     */
    public void executeCancel(Long orderId, Long consumerId, String reason) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);

        if (!"object".equals(order.getType())) {
            throw new Exception("非实物订单无法取消发货");
        } else if ("turntable".equals(order.getChargeMode())) {
            throw new Exception("大转盘产生的订单无法进行取消操作");
        } else if ("singlelottery".equals(order.getChargeMode())) {
            throw new Exception("单品抽奖产生的订单无法进行取消操作");
        } else if ("hdtool".equals(order.getChargeMode())) {
            throw new Exception("活动工具产生的订单无法进行取消操作");
        } else {
            SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
            AppItemDO appItem = remoteAppItemService.find(order.getAppItemId());
            if (appItem.getIsOwner() && so.getStatus().equals("to_deliver")) {
                // The supplier order is set to fail before the order itself. If the later fail
                // transition throws, the supplier order and the error texts keep their new values.
                so.setStatus("fail");
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setStatus(so.getStatus());
                supplierOrdersService.update(so4u);

                String myreason = "";
                // A non-empty reason is appended to all three texts. For example, reason "缺货" adds
                // " 理由是：缺货", while a null or empty reason adds nothing.
                if (reason != null && reason.length() > 0) {
                    myreason = " 理由是：" + reason;
                }
                order.setError4Admin("开发者取消订单" + myreason);
                order.setError4Consumer("订单取消，积分返还" + myreason);
                order.setError4Developer("开发者取消订单" + myreason);

                OrdersDto o4u = new OrdersDto(order.getId());
                o4u.setError4Admin(order.getError4Admin());
                o4u.setError4Consumer(order.getError4Consumer());
                o4u.setError4Developer(order.getError4Developer());

                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId,
                        null, null, o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());
                // The 30-day guard only covers alipay, phonebill and qb types, so for these object
                // orders it does not block the fail transition.
                checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
                return;
            }
        }

        throw new Exception("状态错误，无法执行");
    }

    /**
     * Admin cancel applies to any order type at this node, subject to the 30-day guard for
     * lottery-style alipay, phonebill and qb orders.
     */
    public void adminCancel(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
    }

    /**
     * Restricted to virtual orders; it marks the node complete with no supplier check.
     */
    public void virtualMakeComplete(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if (!"virtual".equals(order.getType())) {
            throw new Exception("非虚拟商品");
        }
        flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
    }

    /**
     * Restricted to virtual orders; it fails the node through the same 30-day guard.
     */
    public void virtualMakeFail(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = checkStayAtMyNode(orderId, consumerId);
        if (!"virtual".equals(order.getType())) {
            throw new Exception("非虚拟商品");
        }
        checkAndMake2fail(orderId, consumerId, order.getChargeMode(), order.getGmtCreate());
    }

    /**
     * Asks the phonebill connector for the supplier's current status. Only success changes
     * anything; fail or pending return false and leave the order as it is.
     */
    public boolean fixStatusBySupplierQuery(Long orderId, Long consumerId) throws Exception {
        checkStayAtMyNode(orderId, consumerId);

        SupplierData.SupplierOrderStatus status = phonebillConnector.fixStatusBySupplierQuery(orderId, consumerId);
        if (status.isSuccess()) {
            flowworkStatusChangeService.markSupplierExchangeComplete(orderId, consumerId);
            return true;
        }
        return false;
    }

    public String generateBizParams(String alipay, String realname, String memo) {
        return alipay + ":" + realname + ":" + memo;
    }

    /**
     * A null area becomes an empty field, so ("n", "p", "GD", "SZ", null, "d") gives
     * "n:p:GD:SZ::d"; the other null values would appear as "null".
     */
    public String generateBizParams(String addrName, String addrPhone, String addrProvince, String addrCity, String addrArea, String addrDetail) {
        return addrName + ":" + addrPhone + ":" + addrProvince + ":" + addrCity + ":" + (addrArea == null ? "" : addrArea) + ":" + addrDetail;
    }
}
