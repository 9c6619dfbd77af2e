/*
 * Declares order reads by orderId and consumerId (single, batch, or via select4updatelock), plus
 * findByOrderNum, the only one that takes no consumerId.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.List;

/**
 * 订单基本方法
 */
public interface OrdersSimpleDao {

    OrdersEntity find(Long orderId, Long consumerId);

    OrdersEntity findByOrderNum(String orderNum);

    List<OrdersEntity> findAllByIds(List<Long> orderIds, Long consumerId);

    OrdersEntity select4updatelock(Long orderId, Long consumerId);
}
