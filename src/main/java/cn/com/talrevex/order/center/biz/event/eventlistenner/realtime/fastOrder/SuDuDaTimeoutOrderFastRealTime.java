/*
 * Deletes an order's faster-order entry of type 2 when a "mall" or "api" order, whose supplier
 * product belongs to supplier "phonebill-sududa", succeeds or fails. The filter reads the order's
 * own fields first, then does two remote lookups: the supplier order by id, then the supplier
 * product it references. These lookups run synchronously on the event thread before any task is
 * submitted. A matching order gets a pool task that calls the remote delete and logs when exactly
 * 1 is returned. Every order that passes this filter also passes TimeoutOrderFasterRealTime's
 * filter, so it gets a type 1 delete as well.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime.fastOrder;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierProductsService;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.remoteservice.RemoteOrdersFasterSimpleService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 速度达，统计商城和接口的超时订单
 */
@Component
public class SuDuDaTimeoutOrderFastRealTime implements InitializingBean {
    /**
     * Used only in the filter, to resolve the supplier product of a supplier order.
     */
    @Autowired
    private RemoteSupplierProductsService remoteSupplierProductsService;
    @Autowired
    private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;
    /**
     * Used only in the filter, to load the supplier order referenced by the order.
     */
    @Autowired
    private RemoteSupplierOrdersService remoteSupplierOrdersService;

    /**
     * Registration waits for injection because the filter and the delete tasks use all three
     * remote services.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {

            }

            @Override
            public void onOrderSuccess(final OrdersDto order) {
                // Because the filter makes remote calls, each mall or api success event pays up to
                // two lookups on the calling thread before any task is submitted.
                if (suDuDaTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderSuccess");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            // The delete passes type 2 with the order id; ret is the count the
                            // remote call returns.
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 2);
                            // Only a result of exactly 1 is logged.
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "速度达超时订单");
                            }
                        }
                    }, 1);
                }
            }

            @Override
            public void onOrderFail(final OrdersDto order) {
                // The fail path repeats the same lookups and delete, so a failed order of this
                // supplier is removed just like a successful one.
                if (suDuDaTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: onOrderFail");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(order.getId(), 2);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "速度达超时订单");
                            }
                        }
                    }, 1);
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
             * 商城、接口的速度达订单
             */
            private boolean suDuDaTimeoutCondition(OrdersDto order) {
                // Charge mode must be non-null, and so must type once a supplier order id exists,
                // since equals is called on them.
                if (order.getChargeMode().equals("mall") || order.getChargeMode().equals("api")) {
                    // Orders without a supplier order id are rejected before any remote call is
                    // made.
                    if (null == order.getSupplierOrderId()) {
                        return false;
                    }

                    // Object, coupon and virtual types are excluded here, so only other types
                    // reach the remote lookups.
                    if (order.getType().equals("object") || order.getType().equals("coupon") || order.getType().equals("virtual")) {
                        return false;
                    }

                    // A supplier order that cannot be found returns false rather than failing.
                    SupplierOrderDto supplierOrderDO = remoteSupplierOrdersService.find(order.getSupplierOrderId());
                    if (null == supplierOrderDO) {
                        return false;
                    }

                    // The product id comes from the supplier order just loaded, so the order of
                    // these two lookups is fixed.
                    SupplierProductDto supplierProductDO = remoteSupplierProductsService.find(supplierOrderDO.getSupplierProductId());
                    if (null == supplierProductDO) {
                        return false;
                    }
                    // For example, an "api" order of type "object" stops at the type check, while
                    // an "api" order of another type whose product's supplier is
                    // "phonebill-sududa" gives true. Any other supplier falls through to false,
                    // and the supplier must be non-null since equals is called on it.
                    if (supplierProductDO.getSupplier().equals("phonebill-sududa")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
