/*
 * Declares operations on extra order data (user agent and transfer) found by record id or by order
 * id and order type.
 */
package cn.com.talrevex.order.center.biz.service.orders_extra;

import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;

public interface OrdersExtraService {

    void updateOrdersExtraProperty(Long orderId, String orderType, OrdersExtraDto oe);

    OrdersExtraDto find(Long id);

    void insert(OrdersExtraDto ordersExtra);

    void updateAgentAndTransfer(Long id, String userAgent, String transfer);

    OrdersExtraDto findByOrderIdAndType(Long orderId, String orderType);

}
