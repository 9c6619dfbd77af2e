/*
 * Declares an insert plus lookups of supplier products by supplier or by id.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierProductEntity;

import org.apache.ibatis.annotations.Param;

public interface SupplierProductsDao {

	public SupplierProductEntity findBySupplier(@Param("supplier") String supplier);
	
	public void insert(SupplierProductEntity supplierProduct);
	
	public SupplierProductEntity findById(@Param("id")Long supplierProductId);
}
