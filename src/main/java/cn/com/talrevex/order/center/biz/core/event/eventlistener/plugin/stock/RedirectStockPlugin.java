/*
 * Consumes and returns directed stock, tagged "normalspecify", for orders whose item has op type 3
 * and has an item-app specify record for the order's app, and whose charge mode is not excluded.
 * The plugin's beforeOrderCreate consumes stock using the item key and the context's "orderNum",
 * then sets a context flag. onOrderCreateException pays back only when that flag is set. The
 * listener's onOrderFail pays back by order number. Each of the two objects carries its own copy
 * of the qualifying test, and afterPropertiesSet registers them both.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.plugin.stock;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.dataobject.ItemAppSpecifyDO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemAppSpecifyService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemStockConsumeService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 定向库存
 */
@Component
public class RedirectStockPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(RedirectStockPlugin.class);
    @Autowired
    private RemoteItemAppSpecifyService remoteItemAppSpecifyService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;
    @Autowired
    private RemoteItemStockConsumeService remoteItemStockConsumeService;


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

            // Uses the include-deleted lookup to resolve the item key from the order's item, app
            // item and app ids.
            ItemKey itemKey = remoteItemKeyService
                    .getItemKeyIncludeDeleted(order.getItemId(), order.getAppItemId(), order.getAppId());
            // Each call of directItemCheck can make a remote specify lookup, so every failed order
            // may cost one remote call.
            if (directItemCheck(itemKey, order.getChargeMode())) {
                try {
                    // Uses the same "normalspecify" tag as consumption. Errors are logged and
                    // swallowed, so the fail event carries on.
                    remoteItemStockConsumeService
                            .paybackRedirectStock(order.getOrderNum(), "normalspecify");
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

        // Returns true only when the key and item are non-null, the item has op type 3, the charge
        // mode passes, and findByItemIdAndAppId returns a record. The && short-circuit means the
        // remote lookup runs only after the local tests pass.
        private Boolean directItemCheck(ItemKey key, String chargeMode) {
            if (null != key && null != key.getItem() && key.getItem()
                    .isOpTypeItem(3) && chargeModeCheck(chargeMode)) {
                ItemAppSpecifyDO itemAppSpecifyDO = remoteItemAppSpecifyService
                        .findByItemIdAndAppId(key.getItem().getId(), key.getApp().getId());
                if (null != itemAppSpecifyDO) {
                    return true;
                }
            }
            return false;
        }

        // Returns false for the ten listed modes and true otherwise, null included. For example,
        // "mall" gives true and "guess" gives false.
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

    /**
     * 判断这个订单是不是平台优惠券订单
     */
    private boolean isPlatformCouponGoodsOrder(OrdersDto order) {
        if (order.getTypeInt() != null && order.getTypeInt().intValue() == GoodsTypeEnum.PLATFORM.getGtype()) {
            return true;
        }
        return false;
    }

    /**
     * Overrides only the two creation hooks. Every other hook keeps the BlankOrdersPlugin
     * behaviour.
     */
    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {

        // This context flag marks that directed stock was consumed during this creation.
        private static final String DIRECT_STOCK_KEY = "__redirect_stock";


        @Override
        public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumerDO, String chargeMode,
                TalrevexEvent.RequestParams requestParams, OrdersPlugin.OrdersPluginContext context) throws Exception {
            if (directItemCheck(itemKey, chargeMode)) {

                try {
                    Object objOrderNum = context.getAttribute("orderNum");
                    // When no orderNum is in the context, nothing is consumed and the flag stays
                    // unset.
                    if (null != objOrderNum) {
                        remoteItemStockConsumeService
                                .consumeRedirectStock(itemKey, objOrderNum.toString(), "normalspecify");
                        // The flag is set only after consumeRedirectStock returns, so a throw
                        // leaves it unset and the rollback path pays nothing back.
                        context.setAttribute(DIRECT_STOCK_KEY, true);
                    }
                } catch (Exception e) {
                    log.error("className: " + getClass().getName() + " method: consumeRedirectStock", e);
                    // Rethrowing makes order creation fail after the error has been logged.
                    throw e;
                }

            }
        }

        @Override
        public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumerDO, String chargeMode,
                TalrevexEvent.RequestParams requestParams, Exception e, OrdersPlugin.OrdersPluginContext context) {
            if (directItemCheck(itemKey, chargeMode)) {

                try {
                    Boolean hasadd = (Boolean) context.getAttribute(DIRECT_STOCK_KEY);
                    Object objOrderNum = context.getAttribute("orderNum");
                    // Payback happens only when this creation set the flag and an orderNum is
                    // present. For example, a creation that had no orderNum never set the flag, so
                    // it skips payback.
                    if (hasadd != null && hasadd && objOrderNum != null) {
                        remoteItemStockConsumeService
                                .paybackRedirectStock(objOrderNum.toString(), "normalspecify");
                    }
                    // This is reached only if payback did not throw. After a payback error, the
                    // flag stays in the context.
                    context.remove(DIRECT_STOCK_KEY);
                } catch (Exception e1) {
                    // Payback errors are swallowed, so they do not mask the original creation
                    // exception.
                    log.error("className: " + getClass().getName() + " method: paybackRedirectStock,返定向库存失败", e1);
                }

            }
        }

        // This check has the same shape as the listener's directItemCheck but calls the plugin's
        // own chargeModeCheck.
        private Boolean directItemCheck(ItemKey key, String chargeMode) {
            if (null != key && null != key.getItem() && key.getItem()
                    .isOpTypeItem(3) && chargeModeCheck(chargeMode)) {
                ItemAppSpecifyDO itemAppSpecifyDO = remoteItemAppSpecifyService
                        .findByItemIdAndAppId(key.getItem().getId(), key.getApp().getId());
                if (null != itemAppSpecifyDO) {
                    return true;
                }
            }
            return false;
        }

        // Returns false for the eleven listed modes, seckill among them, and true otherwise, null
        // included.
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
                return false;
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

    @Override
    public void afterPropertiesSet() throws Exception {
        // Registers once at bean initialisation, after the three remote services have been
        // injected, so both hooks can reach them.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }

}
