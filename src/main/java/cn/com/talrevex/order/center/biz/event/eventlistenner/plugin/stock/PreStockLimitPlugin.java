/*
 * Returns pre-deducted stock when an order fails. The anonymous listener held in a field is
 * registered with the event register singleton after injection, and only onOrderFail does work. It
 * looks up the order's item key, asks preStockCheck whether the item and charge mode use
 * pre-deduction, and if so asks the pre-stock service to pay stock back by order number. A payback
 * exception is logged and not rethrown.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.plugin.stock;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/***
 * fileName: PreStockLimitPlugin.java
 * description:预扣库存
 */
@Component
public class PreStockLimitPlugin implements InitializingBean {
    //类的日志句柄
    private static Logger log = LoggerFactory.getLogger(PreStockLimitPlugin.class);

    @Autowired
    private RemotePreStockService remotePreStockService;

    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {
        @Override
        public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
        }

        @Override
        public void onOrderSuccess(OrdersDto order) {
        }

        /**
         * 返还预扣库存
         */
        @Override
        public void onOrderFail(OrdersDto order) {
            ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
            // The item key only drives this decision. The payback itself is identified by order
            // number alone.
            if (preStockCheck(itemKey, order.getChargeMode())) {
                try {
                    remotePreStockService.paybackStock(order.getOrderNum());
                } catch (Exception e) {
                    // The exception is swallowed, so the fail callback completes even when the
                    // payback fails.
                    log.error("返库存异常", e);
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

        /**
         * 预扣库存处理
         */
        private boolean preStockCheck(ItemKey itemKey, String chargeMode) {
            // The conditions short-circuit left to right. A null key or a null item returns false
            // before isOpTypeItem is called. The remote chargeMode call is made only for items
            // whose op type check with 10 passes, so other items cost no extra remote call.
            if ((null != itemKey) && (null != itemKey.getItem()) && itemKey.getItem().isOpTypeItem(10) && remotePreStockService.chargeMode(chargeMode)) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        // Registration happens once, after the two remote services are injected.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
    }
}
