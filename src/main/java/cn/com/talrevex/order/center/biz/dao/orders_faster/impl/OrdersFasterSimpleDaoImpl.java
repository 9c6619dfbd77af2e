/*
 * Reads and writes order speed-up rows in the CREDITS schema through the statement helpers
 * inherited from TradeBaseDao. Each method copies its arguments into a fresh map under fixed keys
 * and hands that map to insert, update, selectList, selectOne or delete. insert is the exception
 * and passes the entity itself. No state is kept between calls, so the methods can be called in
 * any order.
 */
package cn.com.talrevex.order.center.biz.dao.orders_faster.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders_faster.OrdersFasterSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单加速表
 */
@Repository
public  class OrdersFasterSimpleDaoImpl extends TradeBaseDao  implements OrdersFasterSimpleDao{

    @Override
    public void insert(OrdersFasterEntity ordersFasterEntity){
        insert("insert", ordersFasterEntity);
    }

    /**
     * 更新上次推送时间
     * @param id
     * @param newDatetime
     */
    public int updateLastSendTime(Long id, Date newDatetime){
        // Keys id and lastSendTime must match the names the updateLastSendTime statement reads,
        // and the int from update goes back to the caller unchanged.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("lastSendTime", newDatetime);
        return update("updateLastSendTime", paramMap);
    }

    /**
     * Returns raw column maps rather than entities. The cutoff Date goes in under delayTime, and
     * which rows count as timed out is decided by the statement, not here.
     */
    public List<Map<String, Object>> findTimeoutOrderMap(Date delayTime){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("delayTime", delayTime);
        return selectList("findTimeoutOrderMap", paramMap);
    }

    /**
     * Only fasterType is passed, so the statement alone decides which rows match.
     */
    public List<OrdersFasterEntity> findHuiChangeAndSuDuDaTimeOutOrder(Integer fasterType) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fasterType", fasterType);
        return selectList("findHuiChangeAndSuDuDaTimeOutOrder", paramMap);
    }

    /**
     * Passes only orderId, with no fasterType key, unlike deleteOrderByOrderIdAndFasterType, and
     * the count from delete is dropped.
     */
    public void deleteOrderFast(Long orderId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        delete("deleteOrderFast", paramMap);
    }

    /**
     * Passes both orderId and fasterType and returns the count from delete, boxed as an Integer.
     */
    public Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        paramMap.put("fasterType", fasterType);
        return delete("deleteOrderByOrderIdAndFasterType",paramMap);
    }

    public List<OrdersFasterEntity> findByOrderId(Long orderId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        return selectList("findByOrderId",paramMap);
    }

    /**
     * Casts the Object from selectOne to the entity, while findByOrderId returns every row for the
     * order as a list.
     */
    public OrdersFasterEntity findByOrderIdAndFastertype(Long orderId, Integer fasterType){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        paramMap.put("fasterType", fasterType);
        return selectOne("findByOrderIdAndFastertype",paramMap);
    }

    /**
     * Answers CREDITS on every call, the same schema each DAO in this group reports.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
