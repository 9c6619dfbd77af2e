/*
 * Contract for order process records: a paged query and its matching count, both driven by the
 * same query object, plus insert, update and lookup by id.
 */
package cn.com.talrevex.order.center.biz.dao.order_process;

import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;
import cn.com.talrevex.order.center.biz.entity.order_process.OrdersProcessEntity;

import java.util.List;

public interface OrderProcesDao {

    List<OrdersProcessEntity> findProcessedOrderPage(AProcessedOrderQueryDto queryDto);

    Long findProcessedOrderPageCount(AProcessedOrderQueryDto queryDto);

    void insert(OrdersProcessEntity ordersProcessEntity);

    void update(OrdersProcessEntity ordersProcessEntity);

    OrdersProcessEntity find(Long id);


}
