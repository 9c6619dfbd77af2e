/*
 * Looks up one order by order number or by id. Unlike OrdersSimpleDao, neither call takes a table
 * name.
 */
package cn.com.talrevex.order.center.biz.dao.orderhouse;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import org.apache.ibatis.annotations.Param;

public interface OrderHouseSimpleDao {

    OrdersEntity findByOrderNum(@Param("orderNum")String orderNum);
    OrdersEntity find(@Param("id")Long id);

}
