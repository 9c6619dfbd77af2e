/*
 * Returns stock to an app-specific item allocation when an order fails. The listener held in a
 * field is registered after injection, and only onOrderFail acts. It loads the item key with the
 * include-deleted lookup and runs directItemCheck. If the check passes, it calls
 * paybackRedirectStock with the order number and the fixed mode "normalspecify". The check nests
 * four gates in order: key and item present, op type 3, a non-activity charge mode, and an
 * existing app-specify record for the item and app. Payback errors are logged and not rethrown.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.plugin.stock;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.dataobject.ItemAppSpecifyDO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemAppSpecifyService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemStockConsumeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 直连库存相关插件
 *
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

    private OrdersEvent.OrdersEventListener ordersEventListener = new OrdersEvent.OrdersEventListener() {

        @Override
        public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
        }

        @Override
        public void onOrderSuccess(OrdersDto order) {
        }

        @Override
        public void onOrderFail(OrdersDto order) {
            ItemKey itemKey = remoteItemKeyService.getItemKeyIncludeDeleted(order.getItemId(), order.getAppItemId(), order.getAppId());
            // directItemCheck returns a Boolean, which is unboxed here. It returns only TRUE or
            // FALSE, never null.
            if (directItemCheck(itemKey, order.getChargeMode())) {
                try {
                    remoteItemStockConsumeService.paybackRedirectStock(order.getOrderNum(), "normalspecify");
                } catch (Exception e) {
                    // Swallowed after logging, so the fail callback returns normally.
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

        // Gates are checked cheapest first. The remote findByItemIdAndAppId call is made only when
        // the key and item exist, the item passes the op type 3 check, and the charge mode is not
        // an activity. A missing app-specify record returns false. Precondition: key.getApp() must
        // be non-null once the item is present, since its id is read without a check.
        private Boolean directItemCheck(ItemKey key, String chargeMode) {
            if (null != key && null != key.getItem()) {
                if (key.getItem().isOpTypeItem(3)) {
                    if (chargeModeCheck(chargeMode)) {
                        ItemAppSpecifyDO itemAppSpecifyDO = remoteItemAppSpecifyService.findByItemIdAndAppId(key.getItem().getId(), key.getApp().getId());
                        if (null != itemAppSpecifyDO) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * 活动类型过滤
         */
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
            } else if ("question".equals(chargeMode)) {  //答题游戏
                return false;
            } else if ("quizz".equals(chargeMode)) {  //答题
                return false;
            } else if ("ngame".equals(chargeMode)) {  //小游戏
                return false;
            } else if ("guess".equals(chargeMode)) {  //竞猜
                return false;
            }
            return true;
        }
    };

    @Override
    public void afterPropertiesSet() throws Exception {
        // Registered once, after the three remote services are injected.
        TalrevexEventsRegister.get().registOrdersEvent(ordersEventListener);
    }
}
