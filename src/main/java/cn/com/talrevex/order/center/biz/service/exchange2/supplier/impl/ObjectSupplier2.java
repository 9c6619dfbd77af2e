/*
 * Processes physical-goods exchange orders on the supplier side. Both submit paths follow the same
 * chain: load the order, then its supplier order, then that order's supplier product. They accept
 * only the two listed supplier strings and move the supplier order to "to_deliver" with the
 * current send time. asyncSubmit reports success or rejection through the callback on the given
 * executor, and when the consumer paid a positive price it also updates the sub-order's ship
 * status. The later supply methods store shipping details in the supplier order's bizData, while
 * status query, balance and callback parsing are unsupported.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl;

import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.BaseSupplierExchangeResponse;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierFailException;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.BaseSupplier2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 实物兑换订单供应商
 *
 */
@Component
public class ObjectSupplier2 extends BaseSupplier2 {

    /**
     * 自定义的请求数据
     */
    public static class ObjectRequest2 implements SupplierData.SupplierExchangeRequest {

        /**
         * The order number the request carries; the submit paths check only the request's type,
         * not this value.
         */
        private String orderNum;

        public ObjectRequest2(String orderNum) {
            this.orderNum = orderNum;
        }

        @Override
        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }

    public static class ObjectResponse extends BaseSupplierExchangeResponse {
    }

    /**
     * Wraps an order number in the request type the submit paths accept.
     */
    public static ObjectRequest2 buildRequestData(String orderNum) {
        ObjectRequest2 req = new ObjectRequest2(orderNum);
        return req;
    }

    /**
     * Used only by asyncSubmit, to update the sub-order's ship status for paid orders.
     */
    @Autowired
    private AmbSubOrdersService ambSubOrdersService;
    @Deprecated
    @Override
    public SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId) throws SupplierFailException, Exception {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        // Any other supplier string is rejected before the supplier order is modified.
        if (!sp.getSupplier().equals("talrevex-object") && !sp.getSupplier().equals("developer-object"))
            throw new Exception("此订单不是实物兑换订单");

        ObjectRequest2 request;
        if (req instanceof ObjectRequest2) {
            request = (ObjectRequest2) req;

            so.setStatus("to_deliver");
            so.setSendTime(new Date());
            // A new DTO holding only the id, status and send time is passed to update, rather than
            // the fully loaded supplier order.
            SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
            so4u.setStatus(so.getStatus());
            so4u.setSendTime(so.getSendTime());
            supplierOrdersService.update(so4u);

            // ObjectResponse adds nothing to the base response, so callers get an empty success
            // marker.
            return new ObjectResponse();
        } else {
            throw new Exception("req 请求参数不正确");
        }

    }

    @Override
    public void asyncSubmit(SupplierData.SupplierExchangeRequest req, Long orderId, Long consumerId, Supplier.SupplierCallback callback, ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        SupplierOrderDto so = supplierOrdersService.find(order.getSupplierOrderId());
        SupplierProductDto sp = supplierProductsService.find(so.getSupplierProductId());
        if (!sp.getSupplier().equals("talrevex-object") && !sp.getSupplier().equals("developer-object")) {
            // The rejection is handed to the executor, so the callback learns of it
            // asynchronously, and the supplier order stays unchanged.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("此订单不是实物兑换订单"));
                }
            });
            return;
        }

        ObjectRequest2 request;
        if (req instanceof ObjectRequest2) {
            request = (ObjectRequest2) req;
            so.setStatus("to_deliver");
            so.setSendTime(new Date());
            SupplierOrderDto so4u = new SupplierOrderDto(so.getId());
            so4u.setStatus(so.getStatus());
            so4u.setSendTime(so.getSendTime());
            supplierOrdersService.update(so4u);
            // Only orders with a paid amount reach the sub-order update. For example, a price of 0
            // skips it and a price of 100 calls it with the order's subOrderId.
            if(order.getConsumerPayPrice()>0){
                ambSubOrdersService.updateShipStatus4WaitShip(order.getSubOrderId());
            }
            // The callback is scheduled only after the updates have run on the calling thread. An
            // exception from those updates propagates to the caller, because nothing here catches
            // it.
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish(new ObjectResponse());
                }
            });
            return;
        } else {
            es.submit(new Runnable() {
                @Override
                public void run() {
                    callback.onException(new Exception("req 请求参数不正确"));
                }
            });
            return;
        }

    }

    public Boolean supplyExchangeObject(Long orderId, Long consumerId, String expressName, String expressId) throws Exception {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // bizData becomes expressName and expressId joined by a colon, e.g. "SF" and "123" give
        // "SF:123". The method returns true whenever no exception is thrown.
        SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
        so4u.setBizData(expressName + ":" + expressId);
        supplierOrdersService.update(so4u);

        return true;
    }

    public Boolean supplyExchangeManualLottery(Long orderId, Long consumerId, String shipInfo) throws Exception {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // Unlike supplyExchangeObject, the ship info string is stored as given.
        SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
        so4u.setBizData(shipInfo);
        supplierOrdersService.update(so4u);

        // Finds the manual lottery record by order id and stamps its ship date with the current
        // time, using a DTO that carries only the id and date.
        ManualLotteryOrderDto manualLotteryOrder = remoteManualOrderLotteryService.findByOrderId(order.getId());
        ManualLotteryOrderDto m4u = new ManualLotteryOrderDto(manualLotteryOrder.getId());
        m4u.setShipDate(new Date());
        remoteManualOrderLotteryService.update(m4u);


        return true;
    }

    @Override
    public SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) {
        // This supplier exposes no status query, balance or HTTP callback parsing; each of these
        // calls throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public BigDecimal queryBalance() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSupplierName() {
        // The fixed name this supplier reports.
        return "object-exchange";
    }

    /**
     * Supplier callbacks are accepted and ignored.
     */
    @Override
    public void supplierCallback(SupplierResponse response) {
    }
}
