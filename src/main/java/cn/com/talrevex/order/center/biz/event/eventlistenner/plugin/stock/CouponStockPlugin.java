/*
 * Releases the coupon held by a failed order and gives one unit back to the remaining pre-stock of
 * its item. This happens only when the charge mode passes chargeModeCheck, the item type is
 * "coupon" and the order carries a coupon id. An anonymous OrdersEventListener held in a field
 * does the work; it is registered on the orders-event list at bean init and only its fail callback
 * acts. No creation-date check applies, and no call here is wrapped in a try.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.plugin.stock;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponFlowService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/***
 * 当发送失败后,立刻释放券
 */
@Component
public class CouponStockPlugin implements InitializingBean {
    private static Logger log = LoggerFactory.getLogger(CouponStockPlugin.class);

    @Autowired
    private RemoteCouponFlowService remoteCouponFlowService;

    @Autowired
    private RemoteItemKeyService remoteItemKeyService;

    @Autowired
    private RemoteOrdersTextChangeService remoteOrdersTextChangeService;

    @Autowired
    private RemotePreStockService remotePreStockService;

    /**
     * Built during construction and registered later in afterPropertiesSet, so it reaches the
     * injected services only when an event fires.
     */
    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
        }

        @Override
        public void onOrderSuccess(OrdersDto order) {
        }

        @Override
        public void onOrderFail(OrdersDto order) {
            // The remote lookup runs before the charge-mode check, so it happens for every failed
            // order, even one the check then skips.
            ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
            if (chargeModeCheck(order.getChargeMode())) {
                if (itemKey != null && "coupon".equals(itemKey.getItemType())) {
                    Long couponId = order.getCouponId();
                    if (couponId != null) {
                        // The release runs first; if it throws, the exception leaves onOrderFail
                        // and increaseRemaining is not reached.
                        remoteOrdersTextChangeService.releaseCouponByOrderId(order.getId(), order.getConsumerId());
                        remotePreStockService.increaseRemaining(itemKey, couponId);
                    }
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

        // Returns false for each of the nine listed activity modes and true otherwise. For
        // example, "hdtool" gives false, while "api" or a null mode gives true.
        private boolean chargeModeCheck(String chargeMode) {
            if ("hdtool".equals(chargeMode)) {
                return false;
            } else if ("singlelottery".equals(chargeMode)) {
                return false;
            } else if ("turntable".equals(chargeMode)) {
                return false;
            } else if ("manuallottery".equals(chargeMode)) {
                return false;
            } else if ("game".equals(chargeMode)) {
                return false;
            } else if ("question".equals(chargeMode)) {
                return false;
            } else if ("quizz".equals(chargeMode)) {
                return false;
            } else if ("ngame".equals(chargeMode)) {
                return false;
            } else if ("guess".equals(chargeMode)) {
                return false;
            }
            return true;
        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
    }
}
