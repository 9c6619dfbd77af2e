package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.biz.bo.OrderSyncBo;
import cn.com.talrevex.order.center.biz.service.orders.manager.OrderSyncService;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersMirrorSyncService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Copies an order's current state from the consumer table to the app's mirror after each change; a failed copy is
 * retried by the mirror sync's fix thread.
 */
@Service
public class OrderSyncBoImpl implements OrderSyncBo, OrderSyncService {

    @Autowired
    private OrdersMirrorSyncService ordersMirrorSyncService;

    @Override
    public void sync(Long orderId, Long consumerId) {
        ordersMirrorSyncService.syncByOrderIdRetryOnFail(orderId, consumerId);
    }
}
