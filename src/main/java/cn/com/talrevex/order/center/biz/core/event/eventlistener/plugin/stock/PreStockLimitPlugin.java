/*
 * Reserves pre-allocated stock for an order before it is created, and returns that stock if
 * creation throws or the order later fails. An order qualifies only when its item key has an item
 * with op type 10 and its charge mode passes chargeMode. The plugin's beforeOrderCreate reads
 * "orderNum" from the shared plugin context, consumes stock against the point found for the item
 * and app, and sets a context flag. onOrderCreateException pays the stock back only when that flag
 * is set. The listener's onOrderFail pays back by order number without any flag.
 * afterPropertiesSet registers both objects with their registries.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.plugin.stock;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.PreStockPointDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 减库存   预分配库存
 */
@Component
public class PreStockLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(PreStockLimitPlugin.class);
    @Autowired
    private RemotePreStockService remotePreStockService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    /**
     * Only onOrderFail does any work. The other callbacks are empty.
     */
    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto orders, TalrevexEvent.RequestParams requestParams) {

        }

        @Override
        public void onOrderSuccess(OrdersDto orders) {

        }

        @Override
        public void onOrderFail(OrdersDto order) {
            // Rebuilds the item key from the order's ids so that the same qualifying test used at
            // creation can be applied to the failed order.
            ItemKey itemKey = remoteItemKeyService
                    .getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
            if (preStockCheck(itemKey, order.getChargeMode())) {
                try {
                    // A failure here is logged and swallowed, so the order-fail event carries on.
                    remotePreStockService.paybackStock(order.getOrderNum());
                } catch (Exception e) {
                    log.error("返库存异常", e);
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

        // Returns true only for a non-null key and item, op type 10 and a charge mode that passes
        // chargeMode. The && order means a null itemKey returns false before getItem is called.
        private boolean preStockCheck(ItemKey itemKey, String chargeMode) {
            if (null != itemKey && null != itemKey.getItem() && itemKey.getItem()
                    .isOpTypeItem(10) && chargeMode(chargeMode)) {
                return true;
            }
            return false;
        }
    };

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {
        // This context flag records that this creation consumed stock, so rollback returns stock
        // only when it was actually taken.
        private static final String PRE_STOCK_QUANTITY_KEY = "__pre_stock_quantity_add";


        @Override
        public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumerDO, String chargeMode,
                TalrevexEvent.RequestParams requestParams, OrdersPlugin.OrdersPluginContext context) throws Exception {
            if (preStockCheck(itemKey, chargeMode)) {
                try {
                    PreStockPointDO point = remotePreStockService
                            .getPointStock(itemKey.getItem(), itemKey.getApp());
                    Object objOrderNum = context.getAttribute("orderNum");
                    // If there is no point or no orderNum, nothing is consumed, the flag stays
                    // unset and creation goes on.
                    if (null != point && objOrderNum != null) {
                        remotePreStockService
                                .consumeStock(objOrderNum.toString(), itemKey.getApp().getId(), point.getId());
                        // The flag is set only after consumeStock returns. If that call throws,
                        // the flag stays unset and the rollback path skips payback.
                        context.setAttribute(PRE_STOCK_QUANTITY_KEY, true);
                    }
                } catch (Exception e) {
                    log.error("预分配消费库存失败");
                    // Rethrowing makes order creation fail, which is expected to lead to
                    // onOrderCreateException.
                    throw e;
                }

            }
        }

        @Override
        public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumerDO, String chargeMode,
                TalrevexEvent.RequestParams requestParams, Exception e, OrdersPlugin.OrdersPluginContext context) {
            if (preStockCheck(itemKey, chargeMode)) {
                try {
                    Object objOrderNum = context.getAttribute("orderNum");
                    Boolean hasadd = (Boolean) context.getAttribute(PRE_STOCK_QUANTITY_KEY);
                    // For example, when the point was null in beforeOrderCreate, hasadd is null
                    // here and no payback is made.
                    if (hasadd != null && hasadd && objOrderNum != null) {
                        remotePreStockService.paybackStock(objOrderNum.toString());
                    }
                    // This runs only when payback did not throw. If it did throw, the flag is left
                    // in the context.
                    context.remove(PRE_STOCK_QUANTITY_KEY);
                } catch (Exception e1) {
                    // Payback errors are swallowed, so they do not replace the creation exception
                    // that is being handled.
                    log.error("返还预分配库存失败，" + e1.getMessage());
                }
            }
        }

        private boolean preStockCheck(ItemKey itemKey, String chargeMode) {
            if (null != itemKey && null != itemKey.getItem() && itemKey.getItem()
                    .isOpTypeItem(10) && chargeMode(chargeMode)) {
                return true;
            }
            return false;
        }

    };


    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }

    /**
     * Returns false for the six listed activity modes and true for anything else, null included.
     * For example, "mall" gives true and "seckill" gives false.
     */
    public boolean chargeMode(String chargeMode) {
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
        if ("seckill".equals(chargeMode)) {
            return false;
        }
        return true;
    }

}
