/*
 * Persists order-fast rows in the CREDITS schema, located by order id together with an order-fast
 * type string. Callers insert a row, read it back by id, by order and type, or as a batch by type,
 * and remove it either for one type or for the whole order. Every method except insert builds a
 * new map of named keys and hands it with a statement name to an inherited TradeBaseDao helper.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbOrderFastDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbOrderFastEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户数据层：慢订单加速表
 */
@Repository
public class AmbOrderFastDaoImpl extends TradeBaseDao  implements AmbOrderFastDao {
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }

    @Override
    public int insert(AmbOrderFastEntity fastOrder) {
        return this.insert("insert",fastOrder);
    }

    @Override
    public int deleteByTypeAndOrderId(Long orderId, String orderFastType) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("orderId",orderId);
        paramMap.put("orderFastType",orderFastType);
        // Removes only the row for this type, while deleteByOrderId clears every type for the
        // order; both return the delete helper's count.
        return this.delete("deleteByTypeAndOrderId",paramMap);
    }

    @Override
    public int deleteByOrderId(Long orderId) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("orderId",orderId);
        return this.delete("deleteByOrderId",paramMap);
    }

    @Override
    public AmbOrderFastEntity findForUpdate(Long id){
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        return this.selectOne("findForUpdate",paramMap);
    }

    @Override
    public AmbOrderFastEntity findByOrderIdAndType(Long orderId, String orderFastType){
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("orderId",orderId);
        paramMap.put("orderFastType",orderFastType);
        return this.selectOne("findByOrderIdAndType",paramMap);
    }

    @Override
    public List<AmbOrderFastEntity> findByTypeAndScanTime(String orderFastType){
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("orderFastType",orderFastType);
        return this.selectList("findByTypeAndScanTime",paramMap);
    }

    @Override
    public List<AmbOrderFastEntity> findExpiredByType(String orderFastType, int offset, int max) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderFastType", orderFastType);
        // scanTime is set to the current time at the call, so each paging call with a new offset
        // captures its own instant and successive pages are not read against one fixed time.
        params.put("scanTime", new Date());
        params.put("offset", offset);
        params.put("max", max);
        return this.selectList("findExpiredByType", params);
    }
}
