package cn.com.talrevex.order.center.api.remoteservice.orders_extra;

import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;

public interface RemoteOrdersExtraService {

    /**
     * 根据订单编号和属性名更新属性值
     *
     * @param orderId
     * @param property
     * @param ordersExtra
     */
    void updateOrdersExtraProperty(Long orderId, String property, OrdersExtraDto ordersExtra);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    OrdersExtraDto find(Long id);

    OrdersExtraDto insert(OrdersExtraDto ordersExtraDto);

    /**
     * 更新agent 和External_transfer字段
     *
     * @param orderId
     * @param agent
     * @param externalTransfer
     */
    void updateAgentAndTransfer(Long orderId, String agent, String externalTransfer);

    /**
     * 根据orderId和property查询
     *
     * @param orderId
     * @param property
     * @return
     */
    OrdersExtraDto findByOrderIdAndType(Long orderId, String property);
}
