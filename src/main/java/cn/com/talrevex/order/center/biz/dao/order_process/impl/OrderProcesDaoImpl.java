/*
 * Forwards each order process call to the inherited mapper helpers under a statement id equal to
 * the method name. The query object or entity is passed unchanged as the statement parameter, with
 * no map wrapping.
 */
package cn.com.talrevex.order.center.biz.dao.order_process.impl;

import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.order_process.OrderProcesDao;
import cn.com.talrevex.order.center.biz.entity.order_process.OrdersProcessEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrderProcesDaoImpl extends TradeBaseDao implements OrderProcesDao {
    @Override
    public List<OrdersProcessEntity> findProcessedOrderPage(AProcessedOrderQueryDto queryDto) {
        return this.selectList("findProcessedOrderPage", queryDto);
    }

    @Override
    public Long findProcessedOrderPageCount(AProcessedOrderQueryDto queryDto) {
        // Takes the same AProcessedOrderQueryDto as findProcessedOrderPage, so a caller can pair a
        // page with its total using one filter object.
        return this.selectOne("findProcessedOrderPageCount", queryDto);
    }

    @Override
    public void insert(OrdersProcessEntity ordersProcessEntity) {
        this.insert("insert", ordersProcessEntity);
    }

    @Override
    public void update(OrdersProcessEntity ordersProcessEntity) {
        this.update("update", ordersProcessEntity);
    }

    @Override
    public OrdersProcessEntity find(Long id) {
        // The bare id is the sole statement parameter; it is not wrapped in a map.
        return this.selectOne("find", id);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return null;
    }
}
