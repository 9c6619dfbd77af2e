/*
 * Base for supplier connectors. It holds the shared supplier-order and order-read services that
 * subclasses use and declares the asynchronous submit step each supplier implements. It also
 * provides the check that a callback's order number still belongs to the main order.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.supplier;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupplierConnector {

    private static Logger log = LoggerFactory.getLogger(SupplierConnector.class);

    @Autowired
    protected SupplierOrdersService supplierOrdersService;

    @Autowired
    protected OrderReadManagerBo orderReadManagerBo;

    /**
     * 向上游提交
     * @param orderId
     * @param consumerId
     * @param callback
     * @param es
     */
    public abstract void asyncSupplierExchange(Long orderId, Long consumerId, Supplier.SupplierCallback callback,final ExecutorService es);



    /**
     * 校验 上游通知的 订单号 和 主订单号是否匹配  不匹配表示，回调的过期了
     * @param orderId
     * @param consumerId
     * @param orderNum
     */
    protected boolean isMatchSupplierOrder(Long orderId, Long consumerId, String orderNum) {
        // Only numbers with the talrevex prefix are checked; null or any other number returns true
        // without a lookup.
        if (orderNum != null && orderNum.startsWith("talrevex")) {
            List<SupplierOrderDto> list = supplierOrdersService.findAllByTalrevexOrderNum(orderNum);
            if (list.size() > 0) {
                // Only the first matching supplier order is compared. If the main order no longer
                // points to it, the callback refers to an older supplier order and false is
                // returned.
                SupplierOrderDto so = list.get(0);
                OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
                if (!so.getId().equals(order.getSupplierOrderId())) {
                    log.error("上游通知异常,回调已过期：orderId=" + order.getId());
                    return false;
                }
            } else {
                // A prefixed number with no supplier order at all is rejected.
                return false;
            }
        }
        return true;
    }

}
