/*
 * Submits virtual-goods orders to the virtual supplier and applies its callbacks to consumer
 * credits and order error texts. Submission is refused for orders with a positive pay price unless
 * payment succeeded. A callback's status is parsed first. On success or failure, a credits value
 * sent back is applied to the consumer. On failure, error texts built from errorMsg are written,
 * and findCallbackOrder checks that the callback's orderNum resolves to the given order id.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.SupplierData;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.VirtualSupplier2;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 虚拟商品
 */
@Component
public class VirtualConnector extends SupplierConnector{
    private static Logger log = LoggerFactory.getLogger(VirtualConnector.class);

    @Autowired
    private VirtualSupplier2 virtualSupplier2;

    @Autowired
    private RemoteConsumerService remoteConsumerService;

    @Autowired
    private OrdersTextChangeService ordersTextChangeService;

    @Override
    public void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback, final ExecutorService es) {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        // Orders that need a cash payment go upstream only once the pay status is pay_success;
        // otherwise the method logs and returns without submitting.
        if(order.getConsumerPayPrice()>0 && !"pay_success".equals(order.getConsumerPayStatus()) ){
            log.error("asyncSupplierExchange   加钱购商品在进行向上游兑换时必须是  付费成功的。不然   不允许走上游兑换");
            return;
        }
        // The request uses the main order's own number and business parameters, not a supplier
        // order number.
        SupplierData.SupplierExchangeRequest req = VirtualSupplier2.buildRequestData(order.getOrderNum(), order.getBizParams());
        virtualSupplier2.asyncSubmit(req, orderId,consumerId, callback,es);
    }



    public SupplierData.SupplierOrderStatus callbackProcess(Long orderId, HttpServletRequest request) throws Exception {
        SupplierData.SupplierOrderStatus status = virtualSupplier2.callbackParse(request);

        String creditsStr = request.getParameter("credits");

        if (status.isSuccess()) {
            // On success the order is looked up, and so verified, only when credits are present; a
            // non-numeric credits value makes Long.valueOf throw out of this method.
            if (StringUtils.isNotBlank(creditsStr)) {
                OrdersDto order = findCallbackOrder(orderId, request);
                remoteConsumerService.updateCredits(order.getConsumerId(), Long.valueOf(creditsStr));
            }
        } else if (status.isFail()) {
            // On failure the order is always verified first, outside the try, so a mismatch throws
            // before any error text is written.
            OrdersDto order = findCallbackOrder(orderId, request);
            try {
                if (StringUtils.isNotBlank(creditsStr)) {
                    remoteConsumerService.updateCredits(order.getConsumerId(), Long.valueOf(creditsStr));
                }
            } catch (Exception e) {
                log.error("makeFail 处理失败", e);
            } finally {
                // Because this runs in finally, the error texts are written even when the credits
                // update fails; a missing errorMsg becomes empty, giving plain "兑换失败。" for
                // consumers.
                String err_msg = request.getParameter("errorMsg");
                OrdersDto o4u = new OrdersDto(orderId);
                if(err_msg==null){
                    err_msg = "";
                }
                o4u.setErrorMessage(err_msg);
                o4u.setError4Admin("虚拟商品开发者兑换失败，原因:" + err_msg);
                o4u.setError4Developer("兑换失败。" + err_msg);
                o4u.setError4Consumer("兑换失败。" + err_msg);
                ordersTextChangeService.updateErrorMessageAndFailType(o4u.getId(), order.getConsumerId(), null, o4u.getErrorMessage(), o4u.getError4Consumer(), o4u.getError4Developer(), o4u.getError4Admin());
            }
        } else if (status.isProcessing()) {
        } else if (status.isNotExist()) {
        }

        return status;
    }

    private OrdersDto findCallbackOrder(Long orderId, HttpServletRequest request) throws Exception {
        String orderNum = request.getParameter("orderNum");
        OrdersDto order = orderReadManagerBo.findByOrderNum(orderNum);
        // Rejects a callback whose orderNum finds no order, or an order whose id differs from the
        // one being processed.
        if (order == null || order.getId() == null || !order.getId().equals(orderId)) {
            throw new Exception("订单号与主订单不一致");
        }
        return order;
    }

}
