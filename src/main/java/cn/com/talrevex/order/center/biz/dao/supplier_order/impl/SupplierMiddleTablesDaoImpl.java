/*
 * Implements SupplierMiddleTablesDao on the CREDITS schema, registered as a Spring @Service bean
 * rather than @Repository like its siblings. Queries copy their arguments into a fresh map under
 * keys that match the parameter names. insert and update hand over the entity itself, and find
 * passes the bare id. Nothing is shared between calls.
 */
package cn.com.talrevex.order.center.biz.dao.supplier_order.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierMiddleTablesDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierMiddleTableEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public  class SupplierMiddleTablesDaoImpl extends TradeBaseDao
        implements SupplierMiddleTablesDao {

    @Override
    public List<SupplierMiddleTableEntity> findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(String supplier, String type, Boolean enable, Boolean talrevexSwitch) {
        // All four keys are always put, so a null flag reaches the statement as a key with a null
        // value rather than a missing key.
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("type",type);
        map.put("enable",enable);
        map.put("talrevexSwitch",talrevexSwitch);
        return selectList("findAllBySupplierAndTypeAndEnableAndTalrevexSwitch",map);
    }

    @Override
    public List<SupplierMiddleTableEntity> findAllBySupplierAndType(String supplier, String type) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("type",type);
        return selectList("findAllBySupplierAndType",map);
    }

    @Override
    public void insert(SupplierMiddleTableEntity SupplierMiddleTableEntity) {
        // The parameter reuses the type's name, and inside the method that name means the
        // argument.
        insert("insert",SupplierMiddleTableEntity);
    }

    @Override
    public void update(SupplierMiddleTableEntity SupplierMiddleTableEntity) {
        // The count from update is dropped, so callers cannot see whether a row changed.
        update("update",SupplierMiddleTableEntity);
    }

    @Override
    public SupplierMiddleTableEntity find(Long id) {
        // The bare id is the parameter, and the Object from selectOne is cast to the entity.
        return (SupplierMiddleTableEntity) selectOne("find",id);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }


}
