/*
 * Contract for supplier product rows, with most queries keyed by supplier and narrowed by product
 * id, mobile, province, face price or game id. Single-result methods return one entity and list
 * methods return all matches. Two methods return a supplier's whole list, named for ordering by
 * name or by province, then by face price.
 */
package cn.com.talrevex.order.center.biz.dao.supplier_order;

import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierProductEntity;

import java.util.List;

public interface SupplierProductsDao {

    SupplierProductEntity findBySupplier(String supplier);

    List<SupplierProductEntity> findAllBySupplier(String supplier);

    SupplierProductEntity findBySupplierAndProductId(String supplier, String productId);

    SupplierProductEntity findBySupplierAndProductIdAndMobile(String supplier, String productId, String mobile);

    List<SupplierProductEntity> findBySupplierAndFacePrice(String supplier,Integer facePrice);

    List<SupplierProductEntity> findBySupplierAndMobileAndProvince(String supplier,String mobile,String province);

    List<SupplierProductEntity> findBySupplierAndMobile(String supplier,String mobile);

    List<SupplierProductEntity> findAllBySupplierOrderByNameAndFacePrice(String supplier);

    List<SupplierProductEntity> findAllBySupplierOrderByProvinceAndFacePrice(String supplier);

    List<SupplierProductEntity> findAllBySupplierAndGameId(String supplier,String gameId);

    /**
     * Looks up by a list of ids with no supplier filter, the one query here not keyed by supplier.
     */
    List<SupplierProductEntity> findAllByIds(List<Long> ids);

    void insert(SupplierProductEntity supplierProductDO);

    void update(SupplierProductEntity supplierProductDO);

    SupplierProductEntity find(Long id);
}
