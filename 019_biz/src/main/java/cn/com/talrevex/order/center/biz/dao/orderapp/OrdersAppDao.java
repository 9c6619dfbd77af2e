/*
 * MyBatis mapper interface that loads order entities for an app by a list of order numbers, with
 * the table name supplied per call.
 */
package cn.com.talrevex.order.center.biz.dao.orderapp;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * app端 查询订单
 *
 *
 */
public interface OrdersAppDao{

    List<OrdersEntity> findByOrderNums(@Param("orderNums") List<String> orderNums,
                                       @Param("appId") Long appId,@Param("tableName") String tableName);
}
