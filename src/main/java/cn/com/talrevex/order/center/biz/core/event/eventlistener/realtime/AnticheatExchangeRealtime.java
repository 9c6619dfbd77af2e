/*
 * Forwards lifecycle events of mall coupon orders to a remote anticheat system so that it can
 * update its data. At startup, afterPropertiesSet registers the listener field with the
 * TalrevexEventsRegister singleton. Creation then goes to the check service, success goes to the
 * alarm service, and failure goes to the check service only when the order was created on the
 * current day. Platform-gtype orders are dropped before any other test. Remote errors are logged
 * and swallowed, so the order event flow carries on whatever the anticheat system does.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime;

import cn.com.talrevex.anticheat.center.api.domain.goods.OrderParams;
import cn.com.talrevex.anticheat.center.api.remoteservice.goods.RemoteAnticheatAlarmService;
import cn.com.talrevex.anticheat.center.api.remoteservice.goods.RemoteAnticheatCheckService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnticheatExchangeRealtime implements InitializingBean{

    /**
     * Shared by all three acting callbacks to log remote-call failures together with the order id.
     */
    private static Logger log = LoggerFactory.getLogger(AnticheatExchangeRealtime.class);

    /**
     * Receives the create and fail notices; success notices go to the alarm service instead.
     */
    @Autowired
    private RemoteAnticheatCheckService anticheatCheckService;
    @Autowired
    private RemoteAnticheatAlarmService anticheatAlarmService;

    /**
     * 商品的gtype等于PLATFORM，则不是卡券、实物
     */
    private boolean isPlatformCouponGoodsOrder(OrdersDto order){
        //平台券不做限制
        if(order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()){
            // True only when typeInt is present and equals PLATFORM's gtype. The null check makes
            // an order with no typeInt fall through to false, so it is processed rather than
            // skipped.
            return true;
        }
        return false;
    }

    /**
     * Held in a field so that afterPropertiesSet can register this exact instance. Only
     * onOrderCreate, onOrderSuccess and onOrderFail do any work.
     */
    private OrdersEvent.OrdersEventListener listener = new OrdersEvent.OrdersEventListener() {
        @Override
        public void onOrderCreate(OrdersDto orders, TalrevexEvent.RequestParams request) {
            // Platform orders leave before the charge-mode test, so they never reach the anticheat
            // system.
            if(isPlatformCouponGoodsOrder(orders))return ;
            // The literal is placed first, so a null chargeMode or type gives false instead of
            // throwing. Only chargeMode "mall" with type "coupon" passes.
            if("mall".equals(orders.getChargeMode()) && "coupon".equals(orders.getType())){
                // The anticheat payload is built only from order fields, and the request
                // parameters are not used. The IP therefore comes from the order itself.
                OrderParams oParams = new OrderParams();
                oParams.setOrderId(orders.getId());
                oParams.setDeveloperId(orders.getDeveloperId());
                oParams.setAppId(orders.getAppId());
                oParams.setConsumerId(orders.getConsumerId());
                oParams.setItemId(orders.getItemId());
                oParams.setAppItemId(orders.getAppItemId());
                oParams.setCouponId(orders.getCouponId());
                oParams.setDeveloperBizId(orders.getDeveloperBizId());
                oParams.setIp(orders.getIp());
                // The catch keeps an anticheat outage from propagating back into whatever fired
                // the order event.
                try {
                    anticheatCheckService.onOrderCreate(oParams);
                }catch (Exception e){
                    log.error("防作弊，创建订单后请求防作弊系统更新数据异常，orderId="+orders.getId(),e);
                }
            }
        }
        @Override
        public void onOrderSuccess(OrdersDto orders) {
            if(isPlatformCouponGoodsOrder(orders))return ;
            // Same platform and mall-coupon filter as creation.
            if("mall".equals(orders.getChargeMode()) && "coupon".equals(orders.getType())){
                OrderParams oParams = new OrderParams();
                oParams.setOrderId(orders.getId());
                oParams.setDeveloperId(orders.getDeveloperId());
                oParams.setAppId(orders.getAppId());
                oParams.setConsumerId(orders.getConsumerId());
                oParams.setItemId(orders.getItemId());
                oParams.setAppItemId(orders.getAppItemId());
                oParams.setCouponId(orders.getCouponId());
                oParams.setDeveloperBizId(orders.getDeveloperBizId());
                oParams.setIp(orders.getIp());
                try {
                    // Success is reported to the alarm service, not the check service.
                    anticheatAlarmService.onOrderSuccess(oParams);
                }catch (Exception e){
                    log.error("防作弊，订单成功后请求防作弊系统更新数据异常，orderId="+orders.getId(),e);
                }
            }
        }
        @Override
        public void onOrderFail(OrdersDto order) {
            if(isPlatformCouponGoodsOrder(order))return ;
            if("mall".equals(order.getChargeMode()) && "coupon".equals(order.getType())){
                //只在当天
                if(DateUtils.getDayStr(new Date()).equals(DateUtils.getDayStr(order.getGmtCreate()))){
                    // Reached only when the day string of now equals the day string of gmtCreate.
                    // For example, an order created yesterday that fails today gives different
                    // strings and is not reported.
                    OrderParams oParams = new OrderParams();
                    oParams.setOrderId(order.getId());
                    oParams.setDeveloperId(order.getDeveloperId());
                    oParams.setAppId(order.getAppId());
                    oParams.setConsumerId(order.getConsumerId());
                    oParams.setItemId(order.getItemId());
                    oParams.setAppItemId(order.getAppItemId());
                    oParams.setCouponId(order.getCouponId());
                    oParams.setDeveloperBizId(order.getDeveloperBizId());
                    oParams.setIp(order.getIp());
                    try {
                        // The failure notice goes back to the same check service that received the
                        // create notice.
                        anticheatCheckService.onOrderFail(oParams);
                    }catch (Exception e){
                        log.error("防作弊，订单失败后请求防作弊系统更新数据异常，orderId="+order.getId(),e);
                    }
                }
            }
        }

        // The remaining lifecycle callbacks are left empty.
        @Override
        public void onLastSendTime(OrdersDto order) {

        }

        @Override
        public void onOrderAuditReject(OrdersDto orders) {

        }

        @Override
        public void onOrderAuditPass(OrdersDto order) {

        }

    };

    /**
     * Builds a key by appending the id to a fixed prefix. An id of 42 gives "103-uaorder-42", and
     * by string concatenation a null id gives "103-uaorder-null".
     */
    public static String getUaTempSaveKey(Long orderId) {
        return "103-uaorder-"+orderId;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after autowiring, so both remote services are injected before any event can reach
        // the listener.
        TalrevexEventsRegister register = TalrevexEventsRegister.get();
        register.registOrdersEvent(listener);
    }


}
