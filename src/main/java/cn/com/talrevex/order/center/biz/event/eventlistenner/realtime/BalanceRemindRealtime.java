/*
 * Checks a developer's balance each time an order is created. The listener registered in
 * afterPropertiesSet does this in onOrderCreate. It resolves the order's app, reads the balance of
 * that app's developer from the pay center, and passes the developer id and balance to the
 * balance-remind service, which decides whether to notify. Every other callback is empty and no
 * exception is caught here.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.service.event.BalanceRemindService;
import cn.com.talrevex.paycenter.service.PayCenterService;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 余额提醒，订单创建时通过appId获取开发者并检查其余额
 *
 *
 */
@Component
public class BalanceRemindRealtime implements InitializingBean {

    @Autowired
    private BalanceRemindService balanceRemindService;

    @Autowired
    private PayCenterService payCenterService;

    @Autowired
    private RemoteAppService remoteAppService;

    @Override
    public void afterPropertiesSet() throws Exception {

        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            @Override
            public void onOrderSuccess(OrdersDto order) {
            }

            @Override
            public void onOrderFail(OrdersDto order) {
            }

            @Override
            public void onOrderCreate(OrdersDto order,TalrevexEvent.RequestParams requestParams) {
                // Precondition: the app id must resolve to an app. The developer id is taken from
                // the app, not from the order.
                AppDO app = remoteAppService.find(order.getAppId());
                Long money = payCenterService.getBalance(app.getDeveloperId());
                // The Long balance is narrowed with intValue(), which keeps only the low 32 bits.
                // 3000000000, for example, arrives as -1294967296.
                balanceRemindService.balanceNotifyIfNecessry(app.getDeveloperId(), money.intValue());
            }

            @Override
            public void onLastSendTime(OrdersDto order) {
            }

            @Override
            public void onOrderAuditPass(OrdersDto order) {
            }

            @Override
            public void onOrderAuditReject(OrdersDto order) {
            }

        });
    }
}
