/*
 * Contract for supplier middle-table rows: two list queries narrowed by supplier and type, one of
 * them also by the enable and talrevexSwitch flags, plus insert, update and lookup by id.
 */
package cn.com.talrevex.order.center.biz.dao.supplier_order;

import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierMiddleTableEntity;

import java.util.List;

public interface SupplierMiddleTablesDao {
    List<SupplierMiddleTableEntity> findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(String supplier,String type,Boolean enable,Boolean talrevexSwitch);
    List<SupplierMiddleTableEntity> findAllBySupplierAndType(String supplier,String type);
    void insert(SupplierMiddleTableEntity SupplierMiddleTableEntity);
    void update(SupplierMiddleTableEntity SupplierMiddleTableEntity);
    SupplierMiddleTableEntity find(Long id);

}
