/*
 * Reacts to outcomes of platform-type goods orders through two remote services. On success it
 * records the order as the consumer's latest for that item; on failure it rolls back the coupon
 * the order used. It hooks in by registering an anonymous orders listener, and all other callbacks
 * are left empty.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener;

import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerPCGOrderRecordService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.goods.center.api.remoteservice.front.RemotePCGGoodsService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

public class PcgCouponOrderFailListener implements InitializingBean {
    @Autowired
    private RemoteConsumerPCGOrderRecordService remoteConsumerPCGOrderRecordService;

    @Autowired
    private RemotePCGGoodsService remotePCGGoodsService;


    /**
     * Registration waits for afterPropertiesSet because the callbacks use the injected service
     * fields, which are still null while the object is being constructed.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        //注册订单监听器
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
            }

            @Override
            public void onOrderSuccess(OrdersDto order) {
                // The null check comes first so a missing type never reaches the comparison;
                // orders of any other goods type are ignored.
                if (null != order.getTypeInt()
                        && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()) {
                    remoteConsumerPCGOrderRecordService.addLastTimeOrderRecord(GoodsTypeEnum.PLATFORM,
                            order.getItemId(), order.getConsumerId(), order.getId());
                }
            }

            @Override
            public void onOrderFail(OrdersDto order) {
                if (null != order.getTypeInt() && order.getTypeInt() == GoodsTypeEnum.PLATFORM.getGtype()) {
                    // Passes the item, consumer, coupon id and order number of the failed order;
                    // no exception from the remote call is caught here, so it leaves the callback.
                    remotePCGGoodsService.rollbackPCGCoupon(order.getItemId(),
                            order.getConsumerId(), order.getCouponId(), order.getOrderNum());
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
        });

    }

}
