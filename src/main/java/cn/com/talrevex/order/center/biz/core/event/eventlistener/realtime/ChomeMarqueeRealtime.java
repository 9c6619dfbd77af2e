/*
 * Adds successful orders to an app's marquee list held by ChomeMarqueeService, keyed by app id and
 * order id. Platform-gtype orders are skipped, and only relation types 0 and 1 are added.
 * Registration happens once, in afterPropertiesSet, and only the success callback does anything.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.ordercreate.ChomeMarqueeService;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ChomeMarqueeRealtime implements InitializingBean{

    /**
     * Stores the per-app marquee order ids.
     */
    @Autowired
    private ChomeMarqueeService chomeMarqueeService;

    /**
     * 商品的gtype等于PLATFORM，则不是卡券、实物
     */
    private boolean isPlatformCouponGoodsOrder(OrdersDto order){
        //平台券不做限制
        if(order.getTypeInt() != null && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()){
            // True only for a non-null typeInt equal to PLATFORM's gtype. Such orders never reach
            // the marquee.
            return true;
        }
        return false;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister register = TalrevexEventsRegister.get();
        register.registOrdersEvent(new OrdersEvent.OrdersEventListener() {
        
            // Creation does not touch the marquee; an order appears only after it succeeds.
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {

            }
        
            @Override
            public void onOrderSuccess(OrdersDto orders) {
                if(isPlatformCouponGoodsOrder(orders))return ;
                // Only relation types 0 and 1 are added; any other value, for example 2, is
                // ignored.
                if(orders!= null && (orders.getRelationType() == 0 || orders.getRelationType() == 1)){
                    // Appends this order's id under its app.
                    chomeMarqueeService.addAppMarqueeOrderIds(orders.getAppId(),orders.getId());
                }
            }
        
            // The fail, audit and last-send callbacks leave the marquee unchanged.
            @Override
            public void onOrderFail(OrdersDto orders) {
            
            }
        
            @Override
            public void onOrderAuditPass(OrdersDto orders) {
            
            }
        
            @Override
            public void onOrderAuditReject(OrdersDto orders) {
            
            }   
        
            @Override
            public void onLastSendTime(OrdersDto order) {
        
            }
        });
    }

}
