/*
 * Looks up, stores and updates supplier products in the CREDITS schema by forwarding to the
 * inherited TradeBaseDao helpers, using statement ids that match the method names. Every query
 * copies its arguments into a fresh HashMap and puts each key even when its value is null.
 * Single-result methods cast the Object from selectOne. insert and update pass the entity itself
 * and find passes the bare id, so no instance state links the calls.
 */
package cn.com.talrevex.order.center.biz.dao.supplier_order.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierProductsDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierProductEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public  class SupplierProductsDaoImpl extends
        TradeBaseDao implements SupplierProductsDao {
    @Override
    public SupplierProductEntity findBySupplier(String supplier) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        return (SupplierProductEntity) selectOne("findBySupplier",map);
    }

    @Override
    public List<SupplierProductEntity> findAllBySupplier(String supplier) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        return selectList("findAllBySupplier",map);
    }

    @Override
    public SupplierProductEntity findBySupplierAndProductId(String supplier, String productId) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("productId",productId);
        return (SupplierProductEntity) selectOne("findBySupplierAndProductId",map);
    }

    @Override
    public SupplierProductEntity findBySupplierAndProductIdAndMobile(String supplier, String productId, String mobile) {
        // The keys are put in a different order from the parameters. That has no effect, since the
        // statement reads the map by name.
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("mobile",mobile);
        map.put("productId",productId);
        return (SupplierProductEntity) selectOne("findBySupplierAndProductIdAndMobile",map);
    }

    @Override
    public List<SupplierProductEntity> findBySupplierAndFacePrice(String supplier, Integer facePrice) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("facePrice",facePrice);
        return selectList("findBySupplierAndFacePrice",map);
    }

    @Override
    public List<SupplierProductEntity> findBySupplierAndMobileAndProvince(String supplier, String mobile, String province) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("mobile",mobile);
        map.put("province",province);
        return selectList("findBySupplierAndMobileAndProvince",map);
    }

    @Override
    public List<SupplierProductEntity> findBySupplierAndMobile(String supplier, String mobile) {
        // Same keys as findBySupplierAndMobileAndProvince minus province, so the province filter
        // is left out.
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("mobile",mobile);
        return selectList("findBySupplierAndMobile",map);
    }


    @Override
    public List<SupplierProductEntity> findAllBySupplierOrderByNameAndFacePrice(String supplier) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        return selectList("findAllBySupplierOrderByNameAndFacePrice",map);
    }

    @Override
    public List<SupplierProductEntity> findAllBySupplierOrderByProvinceAndFacePrice(String supplier) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        return selectList("findAllBySupplierOrderByProvinceAndFacePrice",map);
    }

    @Override
    public List<SupplierProductEntity> findAllBySupplierAndGameId(String supplier, String gameId) {
        Map<String,Object> map = new HashMap<>();
        map.put("supplier",supplier);
        map.put("gameId",gameId);
        return selectList("findAllBySupplierAndGameId",map);
    }

    @Override
    public List<SupplierProductEntity> findAllByIds(List<Long> ids) {
        Map<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        return selectList("findAllByIds",map);
    }

    @Override
    public void insert(SupplierProductEntity supplierProductDO) {
        // The entity itself is the parameter, so its properties feed the insert statement.
        insert("insert",supplierProductDO);
    }

    @Override
    public void update(SupplierProductEntity supplierProductDO) {
        // The count from update is discarded.
        update("update",supplierProductDO);
    }

    @Override
    public SupplierProductEntity find(Long id) {
        // The bare id is the parameter, and the Object from selectOne is cast to the entity.
        return (SupplierProductEntity) selectOne("find",id);
    }

    /**
     * Answers CREDITS, like every DAO in this group.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
