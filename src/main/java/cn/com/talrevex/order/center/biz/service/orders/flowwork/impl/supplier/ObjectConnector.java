/*
 * Submits a physical-goods exchange for an order to ObjectSupplier2, but only after any extra cash
 * payment on the order has succeeded. The request carries just the supplier order's talrevex order
 * number, and the result comes back through the caller's callback.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.ObjectSupplier2;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ObjectConnector extends SupplierConnector {

    private static Logger log = LoggerFactory.getLogger(ObjectConnector.class);

    //fields
    public static final String ADDR_NAME = "addrName";
    public static final String ADDR_PROVINCE = "addrProvince";
    public static final String ADDR_CITY = "addrCity";
    public static final String ADDR_AREA = "addrArea";
    public static final String ADDR_DETAIL = "addrDetail";
    public static final String ADDR_PHONE = "addrPhone";

    @Autowired
    private ObjectSupplier2 objectSupplier2;

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback, ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // A positive consumer pay price requires the status pay_success. For example, a price of
        // 500 with any other status logs and returns, so nothing is submitted and callback is
        // never called. A price of 0 skips the check.
        if(order.getConsumerPayPrice()>0L && !"pay_success".equals(order.getConsumerPayStatus())){
            log.error("asyncSupplierExchange   加钱购商品在进行向上游兑换时必须是  付费成功的。不然   不允许走上游兑换");
            return;
        }
        // The supplier order is looked up only after the payment check passes.
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        ObjectSupplier2.ObjectRequest2 req = ObjectSupplier2.buildRequestData(
                so.getTalrevexOrderNum()
        );
        objectSupplier2.asyncSubmit(req, orderId, consumerId, callback, es);
    }
}
