/*
 * Applies a daily quantity limit to items whose type is "virtual". Before an order is created, the
 * plugin raises a counter through QuantityLimitService and rejects the order on an explicit false.
 * It records a flag in the OrdersPluginContext so the creation-exception hook lowers the counter
 * only after its own increment. When a created order later fails, the listener looks up the
 * ItemKey from the order's ids and lowers the counter if the order was created after today's zero
 * time. Registration with the event and plugin registries happens in afterPropertiesSet.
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
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.wolf.utils.DateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VirtualQuantityLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(VirtualQuantityLimitPlugin.class);

    /**
     * Provides the counter operations and the chargeMode(String) test shared by every hook below.
     */
    @Autowired
    private QuantityLimitService quantityLimitService;

    /**
     * Used only by onOrderFail, where the ItemKey must be rebuilt from the order's ids.
     */
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {

        }

        @Override
        public void onOrderSuccess(OrdersDto order) {

        }

        @Override
        public void onOrderFail(OrdersDto order) {
            // 返还缓存中的库存
            if (order.getGmtCreate().getTime() > DateUtils.getTodayZeroTimeInMillis()) {
                ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(),
                        order.getAppItemId(), order.getAppId());
                // Same type and charge-mode filter as creation, but evaluated against the
                // looked-up item and the order's stored charge mode.
                if (itemKey == null || !"virtual".equals(itemKey.getItemType())
                        || !quantityLimitService.chargeMode(order.getChargeMode())) {
                    return;
                }
                // There is no context at this point, so every qualifying failure decrements once.
                // Errors are only logged.
                try {
                    // 返库存
                    quantityLimitService.subtractCounter(itemKey);
                } catch (Exception e) {
                    // 这里返库存失败只记录错误日志
                    log.error("返还每日限量缓存中的库存，" + e.getMessage());
                }
            }
        }

        @Override
        public void onOrderAuditPass(OrdersDto order) {

        }

        @Override
        public void onOrderAuditReject(OrdersDto order) {

        }

        @Override
        public void onLastSendTime(OrdersDto order) {

        }

    };

    private boolean isPlatformCouponGoodsOrder(OrdersDto orders){
        if (orders.getTypeInt()!=null && orders.getTypeInt().intValue()== GoodsTypeEnum.PLATFORM.getGtype()){
            return true;
        }
        return false;
    }

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {
        // Flag key for this plugin in the shared context. It is set only after addCounter has not
        // returned false.
        private static final String QUANTITY_KEY = "__virtual_quantity_add";
        @Override
        public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumer,
                                      String chargeMode,
                                      TalrevexEvent.RequestParams params,
                                      OrdersPluginContext context) throws Exception {
            // 只判断是不是virtual
            // 只判定指定chargemode的流程
            if (itemKey == null || !"virtual".equals(itemKey.getItemType())
                    || !quantityLimitService.chargeMode(chargeMode)) {
                // Non-virtual items, a null ItemKey, or excluded charge modes skip the limit
                // entirely.
                return;
            }
            // 加库存
            Boolean quantityLimit = quantityLimitService.addCounter(itemKey);
            // Null counts as allowed, and only an explicit false stops the order.
            if (quantityLimit != null && !quantityLimit) {
                // A plain Exception carries the sold-out message here, and the flag below is never
                // set on this path.
                throw new Exception("今天已兑完");
            }
            // 记录已加库存key
            context.setAttribute(QUANTITY_KEY, true);
        }

        // Same parameters as the @Override exception hook in the other plugins, so it replaces the
        // blank implementation.
        public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumer,
                                           String chargeMode,
                                           TalrevexEvent.RequestParams params,
                                           Exception exception,
                                           OrdersPluginContext context) {
            // 只判断是不是virtual
            // 只判定指定chargemode的流程
            if (itemKey == null || !"virtual".equals(itemKey.getItemType())
                    || !quantityLimitService.chargeMode(chargeMode)) {
                // Mirrors the creation filter, so items that were never counted are never given
                // back.
                return;
            }
            try {
                // 返库存
                Boolean hasadd = (Boolean)context.getAttribute(QUANTITY_KEY);
                // For example, if addCounter returned false and the order was rejected, hasadd is
                // null and the counter is left alone.
                if (hasadd != null && hasadd.booleanValue()) {
                    quantityLimitService.subtractCounter(itemKey);
                }
                // Cleared only after a successful give-back attempt, because an exception from
                // subtractCounter jumps past it.
                context.remove(QUANTITY_KEY);
            } catch (Exception e) {
                // 这里返库存失败只记录错误日志
                log.error("返还每日限量缓存中的库存，" + e.getMessage());
            }
        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        // Called by Spring after injection, so both anonymous objects see non-null services when
        // the registries invoke them.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }

}
