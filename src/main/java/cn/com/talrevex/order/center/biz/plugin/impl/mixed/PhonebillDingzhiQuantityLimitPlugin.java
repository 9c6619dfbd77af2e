/*
 * Caps daily exchanges of items of type "phonebillDingzhi" by wrapping order creation.
 * afterPropertiesSet registers the anonymous plugin with the plugin register. Before creation, for
 * a charge mode QuantityLimitService accepts, the plugin increments a counter and refuses the
 * order if the service answers false. Otherwise it marks the plugin context, and on a creation
 * exception that mark decides whether subtractCounter returns the count.
 */
package cn.com.talrevex.order.center.biz.plugin.impl.mixed;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.QuantityLimitService;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginRegister;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 话费商品的每日库存限量
 *
 */
@Component
public class PhonebillDingzhiQuantityLimitPlugin implements InitializingBean {

    private static Logger log = LoggerFactory.getLogger(PhonebillDingzhiQuantityLimitPlugin.class);

    @Autowired
    private QuantityLimitService quantityLimitService;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    private OrdersPlugin ordersPlugin = new OrdersPlugin.BlankOrdersPlugin() {

        // This key differs from those of the coupon, object and virtual plugins, so one plugin's
        // flag is never read as another's.
        private static final String QUANTITY_KEY = "__phonebillDingzhi_quantity_add";

        @Override
        public void beforeOrderCreate(ItemKey itemKey, ConsumerDO consumer, String chargeMode, TalrevexEvent.RequestParams params, OrdersPluginContext context) throws Exception {
            if (itemKey != null
                    && "phonebillDingzhi".equals(itemKey.getItemType())
                    && quantityLimitService.chargeMode(chargeMode)) {
                Boolean quantityLimit = quantityLimitService.addCounter(itemKey);
                // A null answer is not a rejection: the order proceeds and the flag is set. A
                // false answer throws before the flag is written, so the exception hook will leave
                // the counter alone.
                if (quantityLimit != null && quantityLimit != true) {
                    throw new Exception("今天已兑完");
                }
                context.setAttribute(QUANTITY_KEY, true);
            }
        }

        @Override
        public void onOrderCreateException(ItemKey itemKey, ConsumerDO consumer, String chargeMode, TalrevexEvent.RequestParams params, Exception exception, OrdersPluginContext context) {
            // Matches the increment's condition exactly, so only orders that might have
            // incremented are examined.
            if (itemKey != null
                    && "phonebillDingzhi".equals(itemKey.getItemType())
                    && quantityLimitService.chargeMode(chargeMode)) {
                try {
                    Boolean hasadd = (Boolean) context.getAttribute(QUANTITY_KEY);
                    if (hasadd != null && hasadd == true) {
                        quantityLimitService.subtractCounter(itemKey);
                    }
                    // Removing the flag keeps a repeated exception callback on this context from
                    // subtracting twice.
                    context.remove(QUANTITY_KEY);
                } catch (Exception e) {
                    // Errors while returning the count are logged by message and not rethrown, so
                    // the creation failure handling goes on.
                    log.error("返还每日限量缓存中的库存，" + e.getMessage());
                }
            }
        }
    };

    public void afterPropertiesSet() throws Exception {
        TalrevexPluginRegister.get().addOrdersPlugin(ordersPlugin);
    }

    /**
     * 是否平台券商品订单
     */
    private boolean isPlatformCouponGoodsOrder(OrdersDto order) {
        // A null typeInt makes this false.
        if (order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()) {
            return true;
        }
        return false;
    }
}
