/*
 * Finds orders in per-app mirror tables. Each public method first derives the table name from
 * appId, then runs the matching OrdersAppDao query against that table. When appId is null, each
 * method returns null without calling the DAO, because no table name can be built without it.
 */
package cn.com.talrevex.order.center.biz.service.mainorder.orderapp;

import cn.com.talrevex.order.center.biz.dao.BaseOrderTool;
import cn.com.talrevex.order.center.biz.dao.orderapp.OrdersAppDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MirrorOrderSimpleService {
    @Autowired
    private OrdersAppDao ordersAppDao;

    public OrdersEntity findByOrderId(Long orderId,Long appId) {
        if(appId==null){
            return null;
        }
        String tableName = getTableName(appId);
        return ordersAppDao.findByOrderId(orderId,tableName);
    }

    public List<OrdersEntity> findByOrderIds(List<Long> ids,Long appId) {
        if(appId==null){
            return null;
        }
        String tableName = getTableName(appId);
        // The batch lookups also pass appId to the query, while the single lookups use it only to
        // pick the table.
        return ordersAppDao.findByOrderIds(ids,appId,tableName);
    }

    public OrdersEntity findByOrderNum(String orderNum,Long appId) {
        if(appId==null){
            return null;
        }
        String tableName = getTableName(appId);
        return ordersAppDao.findByOrderNum(orderNum,tableName);
    }

    public List<OrdersEntity> findByOrderNums(List<String> orderNums,Long appId) {
        if(appId==null){
            return null;
        }
        String tableName = getTableName(appId);
        return ordersAppDao.findByOrderNums(orderNums,appId,tableName);
    }

    /**
     * Builds the table name by appending BaseOrderTool's suffix for appId to "orders_mirror_"; a
     * suffix of 3, for example, gives orders_mirror_3.
     */
    private String getTableName(Long appId){
        return "orders_mirror_"+ BaseOrderTool.getTableSuffix(appId);
    }
}
