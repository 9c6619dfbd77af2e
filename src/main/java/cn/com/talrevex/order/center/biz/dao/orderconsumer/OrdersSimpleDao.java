/*
 * MyBatis mapper for orders whose table is picked per call. Each lookup takes the table name as an
 * argument, so the caller must know which table holds the order before it queries.
 */
package cn.com.talrevex.order.center.biz.dao.orderconsumer;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 简单订单查询
 *
 */
public interface OrdersSimpleDao {


    /**
     * Returns the one order with this id in tableName, or null when no row matches. MyBatis throws
     * if more than one row comes back.
     */
    OrdersEntity findById(@Param("id")Long id,@Param("tableName") String tableName);

    OrdersEntity findByOrderNum(@Param("orderNum")String id,@Param("tableName") String tableName);
    
    /**
     * 获取订单，并且加上排他锁
     * @param orderId
     * @param consumerId
     * @param tableName
     * @return
     */
    OrdersEntity select4updatelock(@Param("orderId")Long orderId, @Param("consumerId")Long consumerId, @Param("tableName") String tableName);


    int insert(OrdersEntity orders);

}
