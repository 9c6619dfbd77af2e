/*
 * On every order creation, looks up the order's app, reads the developer's balance from the pay
 * center, and passes both to BalanceRemindService, which decides whether to send a notice. No
 * charge mode, type or platform filter is applied, so every created order triggers the lookup.
 * Registration happens once, through an anonymous listener in afterPropertiesSet. All other
 * lifecycle callbacks are empty.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.service.common.BalanceRemindService;
import cn.com.talrevex.paycenter.service.PayCenterService;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BalanceRemindRealtime implements InitializingBean {


    @Autowired
    private BalanceRemindService balanceRemindService;
    /**
     * Pay center client, used only to read the developer's balance.
     */
    @Autowired
    private PayCenterService payCenterService;
    @Autowired
    private RemoteAppService remoteAppService;

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister register = TalrevexEventsRegister.get();
        register.registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
                // Assumes the app exists. A null result would make app.getDeveloperId() throw
                // inside the callback.
                AppDO app = remoteAppService.find(order.getAppId());
                Long money = payCenterService.getBalance(app.getDeveloperId());
                // The Long balance is capped at Integer.MAX_VALUE before it is narrowed to int, so
                // a balance above that limit still reaches the notifier as a large positive value.
                balanceRemindService.balanceNotifyIfNecessry(app.getDeveloperId(), (int) Math.min(money, Integer.MAX_VALUE));
            }

            // Only creation triggers a balance check.
            @Override
            public void onOrderSuccess(OrdersDto order) {

            }

            @Override
            public void onOrderFail(OrdersDto order) {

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
        });
    }

}
