/*
 * Takes item stock for "object" and "virtual" orders, keyed by order number, and pays it back when
 * creation throws or the order later fails. Before creation, the plugin consumes stock using the
 * order number found in the OrdersPluginContext under "orderNum", then flags that consumption. The
 * exception hook pays back only when both that flag and the number are present. On order failure,
 * the listener pays back by the order's own number, without any context. Both sides share the same
 * charge-mode filter and pass "normal" as the type on every stock call.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.plugin.stock;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemStockConsumeService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 减库存   orders维度库存占用
 */
@Component
public class ObjectVirtualStockPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(ObjectVirtualStockPlugin.class);
    /**
     * Resolves the ItemKey of a failed order so its type can be checked.
     */
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;
    /**
     * Consumes and pays back stock, addressed by order number and the "normal" type string.
     */
    @Autowired
    private RemoteItemStockConsumeService remoteItemStockConsumeService;

    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto orders, TalrevexEvent.RequestParams requestParams) {

        }

        @Override
        public void onOrderSuccess(OrdersDto orders) {

        }

        @Override
        public void onOrderFail(OrdersDto order) {
            // The lookup runs for every failed order, before any filtering.
            ItemKey itemKey = remoteItemKeyService
                    .getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
            // Requires a passing charge mode and a non-null ItemKey, then accepts either "object"
            // or "virtual" thanks to the parenthesised OR.
            if (chargeModeCheck(order.getChargeMode()) && itemKey != null && ("object"
                                                                   .equals(itemKey.getItemType()) || "virtual"
                                                                   .equals(itemKey.getItemType()))) {
                try {
                    // Payback is keyed by order number only. No creation-date check applies, so
                    // failures of older orders also pay back.
                    remoteItemStockConsumeService
                            .paybackStock(order.getOrderNum(), "normal");
                } catch (Exception e) {
                    // Logged and swallowed, so onOrderFail does not propagate payback errors.
                    log.error("className: " + getClass().getName() + " method: paybackStock", e);
                }

            }
        }

        @Override
        public void onOrderAuditPass(OrdersDto orders) {

        }

        @Override
        public void onOrderAuditReject(OrdersDto order) {

        }

        @Override
        public void onLastSendTime(OrdersDto ordersDto) {

        }

        // "seckill" explicitly returns true, the same as the default. Only the ten activity modes
        // listed are excluded, and a null charge mode passes.
        private boolean chargeModeCheck(String chargeMode) {
            if ("hdtool".equals(chargeMode)) {
                return false;
            }
            if ("singlelottery".equals(chargeMode)) {
                return false;
            }
            if ("turntable".equals(chargeMode)) {
                return false;
            }
            if ("manuallottery".equals(chargeMode)) {
                return false;
            }
            if ("game".equals(chargeMode)) {
                return false;
            }
            if ("question".equals(chargeMode)) {
                return false;
            }
            if ("quizz".equals(chargeMode)) {
                return false;
            }
            if ("seckill".equals(chargeMode)) {
                return true;
            }
            if ("ngame".equals(chargeMode)) {
                return false;
            }
            if ("guess".equals(chargeMode)) {
                return false;
            }
            if ("activity".equals(chargeMode)) {
                return false;
            }
            return true;
        }
    };

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {
        // Flag key showing that consumeStock completed for this creation attempt.
        private static final String ObJ_VIRTUAL_STOCK = "__obj_virtual_stock_consume";

        @Override
        public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumerDO, String chargeMode,
                TalrevexEvent.RequestParams requestParams, OrdersPlugin.OrdersPluginContext context)
                throws Exception {
            // The charge-mode test comes first and short-circuits, so itemKey is dereferenced only
            // when the mode passes. It must be non-null then.
            if (chargeModeCheck(chargeMode) && ObjVirtualTypeCheck(itemKey.getItemType())) {
                try {
                    // The context must already hold "orderNum". When it does not, no stock is
                    // taken, no flag is set, and creation continues.
                    Object orderNum = context.getAttribute("orderNum");
                    if (null != orderNum) {
                        remoteItemStockConsumeService
                                .consumeStock(itemKey, orderNum.toString(),
                                        "normal");
                        // Set only after consumeStock returns, so a throw from consumeStock leaves
                        // no flag for the exception hook.
                        context.setAttribute(ObJ_VIRTUAL_STOCK, true);
                    }
                } catch (Exception e) {
                    // Rethrown after logging, so a stock failure aborts order creation.
                    log.error("className: " + getClass().getName() + " method: consumeStock,减库存失败", e);
                    throw e;
                }
            }
        }

        @Override
        public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumerDO, String chargeMode,
                TalrevexEvent.RequestParams requestParams, Exception e, OrdersPlugin.OrdersPluginContext context) {
            // The same filter as creation, so stock is only paid back for orders that could have
            // consumed it.
            if (chargeModeCheck(chargeMode) && ObjVirtualTypeCheck(itemKey.getItemType())) {
                try {
                    Boolean hasadd = (Boolean) context.getAttribute(ObJ_VIRTUAL_STOCK);
                    Object orderNum = context.getAttribute("orderNum");
                    // For example, if the flag is true and orderNum is "N1", paybackStock("N1",
                    // "normal") runs. If the flag is missing, nothing is paid back.
                    if (hasadd != null && hasadd && orderNum != null) {
                        remoteItemStockConsumeService
                                .paybackStock(orderNum.toString(), "normal");
                    }
                    // Only the flag is removed, and "orderNum" is left in place. This line is
                    // skipped when paybackStock throws.
                    context.remove(ObJ_VIRTUAL_STOCK);
                } catch (Exception e1) {
                    log.error("className: " + getClass().getName() + " method: increaseRemaining,返库存失败", e1);
                }
            }
        }

        // Identical to the listener's check, so creation and failure handling agree on which
        // charge modes take part.
        private boolean chargeModeCheck(String chargeMode) {
            if ("hdtool".equals(chargeMode)) {
                return false;
            }
            if ("singlelottery".equals(chargeMode)) {
                return false;
            }
            if ("turntable".equals(chargeMode)) {
                return false;
            }
            if ("manuallottery".equals(chargeMode)) {
                return false;
            }
            if ("game".equals(chargeMode)) {
                return false;
            }
            if ("question".equals(chargeMode)) {
                return false;
            }
            if ("quizz".equals(chargeMode)) {
                return false;
            }
            if ("seckill".equals(chargeMode)) {
                return true;
            }
            if ("ngame".equals(chargeMode)) {
                return false;
            }
            if ("guess".equals(chargeMode)) {
                return false;
            }
            if ("activity".equals(chargeMode)) {
                return false;
            }
            return true;
        }

        // Returns a Boolean that is auto-unboxed in the && above. It is true only for exactly
        // "object" or "virtual", and false for null.
        private Boolean ObjVirtualTypeCheck(String type) {
            if (!("object".equals(type) || "virtual"
                    .equals(type))) {
                return false;
            }
            return true;
        }

    };

    @Override
    public void afterPropertiesSet() throws Exception {
        // Called after injection, so the registered listener and plugin can use both remote
        // services.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }

}
