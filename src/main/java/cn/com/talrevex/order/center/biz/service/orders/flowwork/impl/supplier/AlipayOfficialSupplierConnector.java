/*
 * Sends an order's exchange to AlipayOfficialSupplier2 and applies the supplier's result detail
 * back to the supplier order and to the order's error texts. asyncSupplierExchange builds the
 * request from the order's bizParams and face price. callbackProcessByDetail later moves the
 * supplier order from send to success or fail.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.flowwork.AlipayOrderResponseDetail;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierOrderStatus;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.AlipayOfficialSupplier2;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.order.center.biz.tool.AlipayUtil;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AlipayOfficialSupplierConnector extends SupplierConnector {

    private static Logger log = LoggerFactory.getLogger(AlipayOfficialSupplierConnector.class);

    //params names
    public static final String ACCOUNT = "alipay";
    public static final String REALNAME = "realname";

    @Autowired
    private AlipayOfficialSupplier2 alipayOfficialSupplier2;

    @Autowired
    private SupplierProductsService supplierProductsService;

    @Autowired
    private OrdersTextChangeService ordersTextChangeService;

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback, ExecutorService es) {
        // The order is loaded first because the supplier order id comes from it.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        // bizParams needs at least three colon-separated parts, or reading sp[2] throws; for a:b:c
        // the request gets a, b, the amount, then c.
        String[] sp = order.getBizParams().split(":");
        // The face price is divided by 100 with integer division, so 1050 gives 10 and the
        // remainder is dropped.
        AlipayOfficialSupplier2.AlipayOfficialRequest req = AlipayOfficialSupplier2.buildRequestData(
                so.getTalrevexOrderNum(),
                sp[0],
                sp[1],
                order.getFacePrice().intValue() / 100,
                sp[2]
        );
        // Nothing is returned here; the outcome reaches the caller through callback.
        alipayOfficialSupplier2.asyncSubmit(req,orderId,consumerId,callback,es);
    }

    public SupplierData.SupplierOrderStatus callbackProcessByDetail(Long orderId, Long consumerId, AlipayOrderResponseDetail detail) {

        //加载订单
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        //加载商品
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // Only an alipay-official product whose supplier order is still in send is changed, and
        // the returned status has success or fail set to match.
        if ("alipay-official".equals(sp.getSupplier()) && "send".equals(so.getStatus())) {
            if(detail.isSuccess()){
                // update gets a new DTO holding only the id and the new status, not the loaded
                // record.
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setStatus("success");
                supplierOrdersService.update(so4u);

                BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
                status.setSuccess(true);
                return status;
            }
            else {
                SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
                so4u.setStatus("fail");
                so4u.setErrorMessage(detail.getReason());
                supplierOrdersService.update(so4u);

                OrdersDto o4u = new OrdersDto(orderId);
                // AlipayUtil maps the one failure reason to separate admin, developer and consumer
                // texts, which are stored on the order in one call.
                o4u.setError4Admin( AlipayUtil.errorCodeMapping(detail.getReason()));
                o4u.setError4Developer(AlipayUtil.errorCodeMapping4Dev(detail.getReason()));
                o4u.setError4Consumer(AlipayUtil.errorCodeMapping4Consumer(detail.getReason()));
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(),consumerId,null,null,o4u.getError4Consumer(),o4u.getError4Developer(),o4u.getError4Admin());

                BaseSupplierOrderStatus status = new BaseSupplierOrderStatus();
                status.setFail(true);
                return status;
            }
        } else {
            // Once the status has left send, a repeated detail lands here and is only logged; this
            // code sets no flag on the returned status.
            log.error("订单状态已经处理，无法再次处理，orderId=" + order.getId() + " orderNum=" + order.getOrderNum());
            return new BaseSupplierOrderStatus();
        }
    }

}
