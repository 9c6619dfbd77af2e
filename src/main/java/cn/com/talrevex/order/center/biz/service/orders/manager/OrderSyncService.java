/*
 * Declares one sync operation on a single order, keyed by order id and consumer id.
 */
package cn.com.talrevex.order.center.biz.service.orders.manager;

/**
 * 订单数据同步
 */
public interface OrderSyncService {

    void sync(Long orderId, Long consumerId);

}
