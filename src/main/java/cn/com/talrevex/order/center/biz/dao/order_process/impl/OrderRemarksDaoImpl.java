/*
 * Runs order-remark statements, passing each parameter bare rather than in a map.
 */
package cn.com.talrevex.order.center.biz.dao.order_process.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.order_process.OrderRemarksDao;
import cn.com.talrevex.order.center.biz.entity.order_process.OrdersRemarksEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/** Remarks of orders; statement ids are the method names, like its neighbours OrderProcesDaoImpl and RechargeOrderDaoImpl. */
@Repository
public class OrderRemarksDaoImpl extends TradeBaseDao implements OrderRemarksDao {

    @Override
    public List<OrdersRemarksEntity> findAllByOrderIds(List<Long> orderIds) {
        // The list itself is the parameter object, so the statement reads it through MyBatis's own
        // name for a lone collection, not through an orderIds key.
        return this.selectList("findAllByOrderIds", orderIds);
    }

    @Override
    public OrdersRemarksEntity findById(Long orderId) {
        // findById receives orderId and find receives id, and each binds it as the bare Long
        // parameter.
        return this.selectOne("findById", orderId);
    }

    @Override
    public void insert(OrdersRemarksEntity ordersRemarksEntity) {
        this.insert("insert", ordersRemarksEntity);
    }

    @Override
    public void update(OrdersRemarksEntity ordersRemarksEntity) {
        this.update("update", ordersRemarksEntity);
    }

    @Override
    public OrdersRemarksEntity find(Long id) {
        return this.selectOne("find", id);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        // Returning null is accepted: getSqlSession substitutes DEFAULT_SCHEMA, the credits
        // database.
        return null;
    }
}
