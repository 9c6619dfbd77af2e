/*
 * Submits phone-data top-up orders to the MoPin phone-flow supplier and handles its asynchronous
 * callbacks. Submission walks from the order to the supplier order to the supplier product to
 * build a request. A callback is first checked with the inherited isMatchSupplierOrder. Its raw
 * result text is then saved on the supplier order, and the status parsed by the supplier is
 * returned unchanged.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.MoPinPhoneflowSupplier2;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;

import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PhoneflowConnector extends SupplierConnector{

    @Autowired
    private SupplierProductsService supplierProductsService;

    @Autowired
    private MoPinPhoneflowSupplier2 moPinPhoneflowSupplier2;

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback,final ExecutorService es) {
        // Each lookup feeds the next: the main order gives the supplier order id, and the supplier
        // order gives the supplier product id used to build the request.
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());

        // The supplier order number, not the main order number, identifies this request upstream.
        MoPinPhoneflowSupplier2.MoPinPhoneflowRequest req = MoPinPhoneflowSupplier2.buildRequestData(sp,so.getTalrevexOrderNum());
        moPinPhoneflowSupplier2.asyncSubmit(req,orderId,consumerId, callback,es);
    }


    public SupplierData.SupplierOrderStatus callbackProcess(Long orderId, Long consumerId, HttpServletRequest request) throws Exception {
        // A missing channelOrderId leaves orderNum null, which isMatchSupplierOrder accepts, so
        // such callbacks pass the check.
        String orderNum =  request.getAttribute("channelOrderId") != null? String.valueOf(request.getAttribute("channelOrderId")):null;
        if (!isMatchSupplierOrder(orderId, consumerId, orderNum)) {
            throw new Exception("订单号与主订单不一致");
        }

        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        // String.valueOf turns a missing result attribute into the text "null", and that text is
        // stored.
        so.setSupplierInfo(String.valueOf(request.getAttribute("result")));
        // Only the id and supplier info are set on the DTO passed to update, instead of the whole
        // loaded record.
        SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
        so4u.setSupplierInfo(so.getSupplierInfo());
        supplierOrdersService.update(so4u);

        SupplierData.SupplierOrderStatus status = moPinPhoneflowSupplier2.callbackParse(request);
        if(status.isSuccess()){
        }else if(status.isFail()){
        }else if(status.isProcessing()){
            //ignore
        }else if(status.isNotExist()){
            //ignore
        }
        return status;
    }

}
