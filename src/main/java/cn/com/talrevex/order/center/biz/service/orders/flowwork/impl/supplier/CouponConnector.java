/*
 * Submits a coupon exchange for an order by loading the order and passing a CouponSupplier2
 * request, with the caller's callback and executor, to its asynchronous submit.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.CouponSupplier2;

import java.util.concurrent.ExecutorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CouponConnector extends SupplierConnector {

    @Autowired
    private CouponSupplier2 couponSupplier2;

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback, ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // Unlike the other connectors, this request is built from the order number alone, with no
        // supplier order lookup.
        SupplierData.SupplierExchangeRequest req = CouponSupplier2.buildRequestData(order.getOrderNum());
        couponSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
    }

}
