/*
 * Contract for order remarks records, fetched in bulk for a list of order ids or singly through
 * findById and find, and inserted or updated as whole entities.
 */
package cn.com.talrevex.order.center.biz.dao.order_process;

import cn.com.talrevex.order.center.biz.entity.order_process.OrdersRemarksEntity;

import java.util.List;

public interface OrderRemarksDao {
    List<OrdersRemarksEntity> findAllByOrderIds(List<Long> orderIds);

    OrdersRemarksEntity findById(Long orderId);

    void insert(OrdersRemarksEntity ordersRemarksEntity);

    void update(OrdersRemarksEntity ordersRemarksEntity);

    OrdersRemarksEntity find(Long id);
}
