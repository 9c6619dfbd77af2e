package cn.com.talrevex.order.center.biz.handle;

import cn.com.talrevex.order.center.biz.dao.BaseOrderTool;
import cn.com.talrevex.order.center.biz.dao.orderconsumer.OrdersSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.tool.IdGenerator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Main-order reads on the consumer shards orders_XXXX: the shard comes from the consumer id, from the four digits
 * after "C" in the order number, or from the last four digits of the order id.
 */
@Component
public class MainOrderSimpleHandle {

    @Autowired
    private OrdersSimpleDao ordersSimpleDao;

    public OrdersEntity findById(Long id, Long consumerId) {
        return ordersSimpleDao.findById(id, BaseOrderTool.getTableNameStr(consumerId));
    }

    public OrdersEntity findByOrderNum(String orderNum) {
        int index = orderNum.indexOf(IdGenerator.chash);
        if (index < 0) {
            throw new IllegalArgumentException("此订单号不能查询此库");
        }
        String suffix = orderNum.substring(index + 1, index + 5);
        return ordersSimpleDao.findByOrderNum(orderNum, BaseOrderTool.getTableNameBySuffix(suffix));
    }

    public OrdersEntity select4updatelock(Long orderId, Long consumerId) {
        return ordersSimpleDao.select4updatelock(orderId, consumerId, BaseOrderTool.getTableNameStr(consumerId));
    }

    public OrdersEntity findById(Long id) {
        return ordersSimpleDao.findById(id, BaseOrderTool.getTableNameBySuffix(BaseOrderTool.getTableSuffixByOrderId(id)));
    }
}
