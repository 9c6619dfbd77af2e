/*
 * Registers an order-event listener that, when a mall or api order succeeds or fails, deletes its
 * fast-order record of type code 3. This happens only if the order is backed by a supplier order
 * whose product's supplier equals a fixed string. Deciding this takes up to two remote lookups,
 * first the supplier order and then its supplier product. Both run synchronously on the thread
 * firing the event, before anything is queued. The delete itself runs as a task on the shared
 * thread pool and is logged only when it returns 1; the other callbacks do nothing.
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
 * 汇畅超时订单
 *
 */
@Component
public class HuiChangTimeoutOrderFastRealTime implements InitializingBean {

    /**
     * Used only inside the filter, to load the supplier product named by the supplier order.
     */
    @Autowired
    private RemoteSupplierProductsService remoteSupplierProductsService;

    @Autowired
    private RemoteOrdersFasterSimpleService remoteOrdersFasterSimpleService;

    /**
     * Used only inside the filter, to load the supplier order that the order references.
     */
    @Autowired
    private RemoteSupplierOrdersService remoteSupplierOrdersService;

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
            }

            @Override
            public void onOrderSuccess(final OrdersDto order) {
                // Because the filter can make two remote calls, this check may hold the
                // event-firing thread for those round trips before the task is submitted.
                if (huiChangeTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderSuccess");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on a pool thread, deleting by the captured order's id and type
                            // code 3.
                            final int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(
                                    order.getId(), 3);
                            // A result other than 1, including 0, ends the task without a delete
                            // log.
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "汇畅超时订单");
                            }
                        }
                    }, 1);
                }
            }

            @Override
            public void onOrderFail(final OrdersDto order) {
                // Failure follows the same path, including the blocking lookups in the filter.
                if (huiChangeTimeoutCondition(order)) {
                    ThreadPoolTalrevexServiceLog.info("className: " + getClass().getName() + "   method: onOrderFail");
                    ThreadPoolTalrevexService.get().submit(new Runnable() {
                        @Override
                        public void run() {
                            final int ret = remoteOrdersFasterSimpleService.deleteOrderByOrderIdAndFasterType(
                                    order.getId(), 3);
                            if (ret == 1) {
                                OrderFasterEventLog.deleteLog(order, "汇畅超时订单");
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


            private boolean huiChangeTimeoutCondition(OrdersDto order) {
                // Any other charge mode skips all remote lookups and returns false. A null charge
                // mode throws NullPointerException.
                if (order.getChargeMode().equals("mall") || order.getChargeMode().equals("api")) {
                    // Without a supplier order id there is nothing to look up, so the order is
                    // rejected before any remote call.
                    if (null == order.getSupplierOrderId()) {
                        return false;
                    }
                    //实物、券码、虚拟商品不属于汇畅订单
                    if (order.getType().equals("object") || order.getType().equals("coupon")
                            || order.getType().equals("virtual")) {
                        return false;
                    }
                    // The lookups must run in this order because the supplier order supplies the
                    // product id; a missing supplier order stops the chain before the product
                    // lookup.
                    SupplierOrderDto supplierOrderDO = remoteSupplierOrdersService.find(order.getSupplierOrderId());
                    if (null == supplierOrderDO) {
                        return false;
                    }
                    SupplierProductDto supplierProductDO = remoteSupplierProductsService.find(supplierOrderDO.getSupplierProductId());
                    if (null == supplierProductDO) {
                        return false;
                    }
                    // The comparison is made on the product's supplier, and a null supplier
                    // throws. Example: mode "api", supplier order id 100, a type outside the three
                    // excluded ones, and a found order and product with the matching supplier give
                    // true. Any other supplier gives false.
                    if (supplierProductDO.getSupplier().equals("alipaycode-huichang")) {
                        return true;
                    }
                }
                return false;
            }

        });
    }

}
