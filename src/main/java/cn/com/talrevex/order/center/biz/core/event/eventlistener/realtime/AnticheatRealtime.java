/*
 * Records an exchange log entry in the anticheat system for each newly created mall order whose
 * type is coupon or object. It joins order fields with details from the incoming request: the
 * request IP, the user agent and a deap value computed from the request and the app id. The
 * listener is an anonymous class registered once in afterPropertiesSet, and only its create
 * callback does anything. The remote call is not wrapped in a try, so its exceptions reach the
 * code that dispatches the event.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime;

import cn.com.talrevex.anticheat.center.api.domain.goods.OrderParams;
import cn.com.talrevex.anticheat.center.api.domain.goods.RequestParams;
import cn.com.talrevex.anticheat.center.api.remoteservice.order.RemoteAnticheatExchangeLogService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.tool.GetDeepTool;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnticheatRealtime implements InitializingBean {
    /**
     * The only collaborator, called once per qualifying order creation.
     */
    @Autowired
    private RemoteAnticheatExchangeLogService anticheatExchangeLogService;

    /**
     * 商品的gtype等于PLATFORM，则不是卡券、实物
     */
    private boolean isPlatformCouponGoodsOrder(OrdersDto order){
        //平台券不做限制
        if(order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()){
            // True only for a non-null typeInt equal to PLATFORM's gtype. Such orders are not
            // logged.
            return true;
        }
        return false;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister register = TalrevexEventsRegister.get();
        // No reference to this listener is kept, so registration is the only thing that ties it to
        // events.
        register.registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
                if(isPlatformCouponGoodsOrder(order))return ;
                // Accepts both "coupon" and "object" types, a wider filter than the coupon-only
                // one in the exchange listener.
                if("mall".equals(order.getChargeMode()) && ("coupon".equals(order.getType()) || "object".equals(order.getType()))){
                    OrderParams orderParams = new OrderParams();
                    orderParams.setAppId(order.getAppId());
                    orderParams.setAppItemId(order.getAppItemId());
                    orderParams.setConsumerId(order.getConsumerId());
                    orderParams.setCouponId(order.getCouponId());
                    orderParams.setDeveloperBizId(order.getDeveloperBizId());
                    orderParams.setDeveloperId(order.getDeveloperId());
                    orderParams.setIp(order.getIp());
                    orderParams.setItemId(order.getItemId());
                    orderParams.setOrderId(order.getId());
                    // Request-side data kept apart from the order's own IP, so both IPs reach the
                    // log.
                    RequestParams anticheatRequestParams = new RequestParams();
                    anticheatRequestParams.setIp(request.getIp());
                    anticheatRequestParams.setUserAgent(request.getUserAgent());
                    // Deap is derived from the request and the order's app id.
                    anticheatRequestParams.setDeap(GetDeepTool.getDeap(request, order.getAppId()));

                    // An exception thrown here is not caught and propagates out of onOrderCreate.
                    anticheatExchangeLogService.insertExchangeLog(orderParams, anticheatRequestParams);
                }
            }
            // No other lifecycle event is logged.
            @Override
            public void onOrderSuccess(OrdersDto order) {
            }
            @Override
            public void onOrderAuditReject(OrdersDto order) {
            }
            @Override
            public void onOrderAuditPass(OrdersDto order) {
            }
            @Override
            public void onOrderFail(OrdersDto order) {
            }
            @Override
            public void onLastSendTime(OrdersDto order) {
        
            }
        });
    }

}
