/*
 * Reads and writes supplier orders in the CREDITS schema through the inherited TradeBaseDao
 * helpers, using statement ids that match the method names. Lookups build a one-key map, insert
 * and update pass the entity, and find passes the bare id.
 */
package cn.com.talrevex.order.center.biz.dao.supplier_order.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierOrdersDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierOrderEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public  class SupplierOrdersDaoImpl extends TradeBaseDao
        implements SupplierOrdersDao {
    @Override
    public List<SupplierOrderEntity> findALLByIdList(ArrayList<Long> idlist) {
        // The list goes in under idList, spelled differently from the parameter idlist, and the
        // statement reads the map key.
        Map<String,Object> map = new HashMap<>();
        map.put("idList",idlist);
        return selectList("findALLByIdList",map);
    }

    @Override
    public SupplierOrderEntity findByTalrevexOrderNum(String talrevexOrderNum) {
        Map<String,Object> map = new HashMap<>();
        map.put("talrevexOrderNum",talrevexOrderNum);
        return (SupplierOrderEntity) selectOne("findByTalrevexOrderNum",map);
    }

    @Override
    public List<SupplierOrderEntity> findAllByTalrevexOrderNum(String talrevexOrderNum) {
        Map<String,Object> map = new HashMap<>();
        map.put("talrevexOrderNum",talrevexOrderNum);
        return selectList("findAllByTalrevexOrderNum",map);
   }

    @Override
    public List<SupplierOrderEntity> findAllByOrderId(Long orderId) {
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        // Only orderId is passed, and every match comes back as a list.
        return selectList("findAllByOrderId",map);
    }

    @Override
    public void insert(SupplierOrderEntity supplierOrderDO) {
        insert("insert",supplierOrderDO);
    }

    @Override
    public void update(SupplierOrderEntity supplierOrderDO) {
        // The count from update is dropped.
        update("update",supplierOrderDO);
    }

    @Override
    public SupplierOrderEntity find(Long id) {
        // The bare id is the parameter, and the Object result is cast to SupplierOrderEntity.
        return (SupplierOrderEntity) selectOne("find",id);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
