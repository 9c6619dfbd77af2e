/*
 * Enforces a daily quantity limit on "object" items across order creation and order failure.
 * Before an order is created, the plugin raises a counter through QuantityLimitService when the
 * item type and charge mode qualify. It rejects the order when the counter reports the limit is
 * reached. If creation then throws, the plugin undoes only its own increment, using a flag kept in
 * the shared OrdersPluginContext. If an order created today later fails, the listener reloads the
 * ItemKey from the order's ids and lowers the counter again.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.plugin.mixed;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.QuantityLimitService;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.wolf.utils.DateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 实物使用每日限量
 *
 */
@Component
public class ObjectQuantityLimitPlugin implements InitializingBean{
    private static Logger log = LoggerFactory.getLogger(ObjectQuantityLimitPlugin.class);

    /**
     * Owns the counter calls, and chargeMode(String) decides which charge modes take part in the
     * limit at all.
     */
    @Autowired
    private QuantityLimitService quantityLimitService;
    /**
     * Used only on order failure, because the order DTO carries item, app item and app ids but no
     * ItemKey.
     */
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {
        @Override
        public void onOrderCreate(OrdersDto orders, TalrevexEvent.RequestParams requestParams) {
        }
        @Override
        public void onOrderSuccess(OrdersDto orders) {
        }

        @Override
        public void onOrderFail(OrdersDto orders) {
            //回滚
            if(orders.getGmtCreate().getTime() > DateUtils.getTodayZeroTimeInMillis()){
                ItemKey itemKey = remoteItemKeyService.getItemKey(orders.getItemId(), orders.getAppItemId(), orders.getAppId());
                if (itemKey != null && "object".equals(itemKey.getItemType())
                        && quantityLimitService.chargeMode(orders.getChargeMode())){
                    try{
                        // Failures are logged and not rethrown, so onOrderFail never propagates an
                        // error from the give-back.
                        quantityLimitService.subtractCounter(itemKey);
                    }catch (Exception e){
                        log.error("返还每日限量缓存中的库存，"+e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onOrderAuditPass(OrdersDto orders) {
        }

        @Override
        public void onOrderAuditReject(OrdersDto orders) {
        }

        @Override
        public void onLastSendTime(OrdersDto orders) {
        }

    };

    private boolean isPlatformCouponGoodsOrder(OrdersDto ordersDto){
        if(ordersDto.getTypeInt() != null && ordersDto.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()){
            return true;
        }else
            return false;
    }

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin(){
        // Set in the context only after a successful increment. Its presence tells
        // onOrderCreateException that this plugin must give back one unit.
        private final static String QUANTITY_KEY = "__object_quantity_add";
        @Override
        public void beforeOrderCreate(ItemKey itemKey,
                                      ConsumerDO consumerDO, String chargeMode, TalrevexEvent.RequestParams requestParams,
                                      OrdersPlugin.OrdersPluginContext context) throws Exception {
            if (itemKey != null && "object".equals(itemKey.getItemType())
                    &&quantityLimitService.chargeMode(chargeMode)) {
                // A null result is treated like true. Only an explicit false blocks the order with
                // a StatusException ("sold out for today"), and it throws before the flag is set,
                // so the exception hook will not decrement.
                Boolean quantityLimit = quantityLimitService.addCounter(itemKey);
                if (quantityLimit != null && !quantityLimit) {
                    throw new StatusException(0, "今天已兑完");
                }
                context.setAttribute(QUANTITY_KEY, true);
            }
        }

        @Override
        public void onOrderCreateException(ItemKey itemKey,
                                           ConsumerDO consumerDO, String chargeMode, TalrevexEvent.RequestParams requestParams,
                                           Exception e, OrdersPlugin.OrdersPluginContext context) {
            if (itemKey != null && "object".equals(itemKey.getItemType())
                    &&quantityLimitService.chargeMode(chargeMode)) {
                //回滚
                try{
                    // Without this check, an exception raised before the increment would lower a
                    // counter that was never raised. The sold-out throw above, or a failure in
                    // addCounter itself, are examples.
                    Boolean hasadd = (Boolean)context.getAttribute(QUANTITY_KEY);
                    if(hasadd != null && hasadd){
                        quantityLimitService.subtractCounter(itemKey);
                    }
                    // This sits inside the try, so if subtractCounter throws, the flag stays in
                    // the context.
                    context.remove(QUANTITY_KEY);
                }catch (Exception e2){
                    log.error("返还每日限量缓存中的库存，"+e2.getMessage());
                }
            }
        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        // Spring calls this after both services are injected, so the anonymous listener and
        // plugin, which read those fields, can be handed to the global registries here.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }
}
