/*
 * Routes QQ coin top-up orders to one of three suppliers, chosen by the supplier code on the
 * order's supplier product, and handles callbacks from two of them. Submission loads the order,
 * supplier order and product, takes the QQ number from the order's business parameters, and hands
 * it to the chosen supplier with the order quantity. A callback is parsed by the supplier named in
 * the fromSupplier request attribute and checked against the main order. Its raw parameters are
 * then stored on the supplier order. On failure it becomes error texts on the main order before
 * the status is returned.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.EnlianSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GoukaQBSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.TencentQBSupplier;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * qb 接入 QQ币
 */
@Component
public class QBSupplierConnector extends SupplierConnector {

    @Autowired
    private SupplierProductsService supplierProductsService;

    @Autowired
    private TencentQBSupplier tencentQBSupplier;
    @Autowired
    private EnlianSupplier2 enlianSupplier2;
    @Autowired
    private GoukaQBSupplier2 goukaQBSupplier2;
    @Autowired
    private OrdersTextChangeService ordersTextChangeService;

    public static final String QQ = "qq";

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback, final ExecutorService es) {
        SupplierProductDto supplier;
        SupplierData.SupplierExchangeRequest req = null;

        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        supplier = supplierProductsService.find(so.getSupplierProductId());

        // Text before the first colon is the QQ number, e.g. "12345:abc" gives "12345"; without a
        // colon the whole string is used.
        String qq = order.getBizParams().split(":")[0];//qq币 业务参数，冒号前为QQ号
        Integer quantity = order.getQuantity();

        // A supplier code other than the three below falls through, and no request is submitted.
        if (supplier.getSupplier().equals("qb-tencent")) {
            req = TencentQBSupplier.buildRequestData(so.getTalrevexOrderNum(), qq, quantity);
            tencentQBSupplier.asyncSubmit(req, orderId, consumerId, callback, es);
        }else if (supplier.getSupplier().equals("qb-enlian")){
            req = EnlianSupplier2.buildRequestData(so.getTalrevexOrderNum(),qq,quantity);
            enlianSupplier2.asyncSubmit(req,orderId,consumerId,callback,es);
        }else if (supplier.getSupplier().equals("qb-gouka")){
            req = GoukaQBSupplier2.buildRequestData(so.getTalrevexOrderNum(),qq,quantity);
            goukaQBSupplier2.asyncSubmit(req,orderId,consumerId,callback,es);
        }

    }

    public SupplierData.SupplierOrderStatus callbackProcess(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {
        SupplierData.SupplierOrderStatus status = null;
        String orderNum = null;
        // Only enlian and gouka callbacks are parsed here, compared case-insensitively; any other
        // value raises an exception before anything is saved.
        if("enlian".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())){
            status = enlianSupplier2.callbackParse(request);
            // Each supplier reports the order number under its own parameter name: merOrderId for
            // enlian, orderno for gouka.
            orderNum = request.getParameter("merOrderId");
        }else if("gouka".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())){
            status = goukaQBSupplier2.callbackParse(request);
            orderNum = request.getParameter("orderno");
        }else {
            throw new Exception("不支持此类型");
        }

        // The status is already parsed, but a mismatched callback throws here, so neither the
        // supplier info nor the error texts are written.
        if (!isMatchSupplierOrder(orderId, consumerId, orderNum)) {
            throw new Exception("订单号与主订单不一致");
        }

        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
        String params = "";
        // Rebuilds a query string from the first value of each parameter, e.g. a=[1] and b=[2,3]
        // give "a=1&b=2"; extra values are dropped and the order follows the map's iteration.
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            params = params + (params.isEmpty() ? "" : "&") + entry.getKey() + "=" + (entry.getValue())[0];
        }
        so4u.setSupplierInfo(params);
        supplierOrdersService.update(so4u);

        if (status.isSuccess()) {
        } else if (status.isFail()) {
            if("gouka".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())){
                // Gouka's failure reason arrives URL-encoded in GB2312 and is decoded before being
                // stored, with the 卡单 prefix for admins.
                String err_msg = URLDecoder.decode(request.getParameter("rechargeresult"),"gb2312");
                OrdersDto o4u = new OrdersDto(orderId);
                o4u.setErrorMessage(err_msg);
                o4u.setError4Admin("卡单:" + err_msg);
                o4u.setError4Developer("兑换失败。");
                o4u.setError4Consumer("兑换失败，请稍后重试。");
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId, null, o4u.getErrorMessage(), o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());
            }else if("enlian".equalsIgnoreCase(request.getAttribute("fromSupplier").toString())){
                // For enlian, fixed texts are written instead of a reason taken from the request.
                OrdersDto o4u = new OrdersDto(orderId);
                o4u.setErrorMessage("上游通知失败。");
                o4u.setError4Admin("卡单：上游通知失败。");
                o4u.setError4Developer("兑换失败。");
                o4u.setError4Consumer("兑换失败，请稍后重试。");
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), consumerId, null, o4u.getErrorMessage(), o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());
            }
        } else if (status.isProcessing()) {
            //ignore
        } else if (status.isNotExist()) {
            //ignore
        }
        return status;
    }
}
