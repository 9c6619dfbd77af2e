/*
 * Declares insert, update and lookups of supplier orders by id or by talrevexOrderNum.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierOrdersDao {

	public void insert(SupplierOrderEntity supplierOrder);

	public void update(SupplierOrderEntity supplierOrder);

	public SupplierOrderEntity find(@Param("id") Long id);

	/**
	 * One order number can match several rows here, while findByTalrevexOrderNum returns a single
	 * entity for it.
	 */
	public List<SupplierOrderEntity> findAllByTalrevexOrderNum(@Param("talrevexOrderNum") String talrevexOrderNum);

	public SupplierOrderEntity findByTalrevexOrderNum(@Param("talrevexOrderNum") String talrevexOrderNum);

}
