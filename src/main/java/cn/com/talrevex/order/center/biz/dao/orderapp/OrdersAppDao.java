/*
 * Declares lookups of order records by id or order number, one at a time or in batches; the caller
 * passes the physical table name, so each query reads whichever table it is given.
 */
package cn.com.talrevex.order.center.biz.dao.orderapp;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrdersAppDao {
    /**
     * The single lookups take no app id, so only the table name narrows where they read.
     */
    OrdersEntity findByOrderId(@Param("orderId") Long orderId,@Param("tableName")String tableName);

    List<OrdersEntity> findByOrderIds(@Param("ids")List<Long> ids,@Param("appId") Long appId,@Param("tableName")String tableName);

    OrdersEntity findByOrderNum(@Param("orderNum") String orderInfoNum,@Param("tableName")String tableName);

    List<OrdersEntity> findByOrderNums(@Param("orderNums")List<String> orderNums,@Param("appId") Long appId,@Param("tableName") String tableName);
}
