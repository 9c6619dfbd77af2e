/*
 * Has the same single-insert shape as the order check, for UniqueSupplierCheckEntity rows, with no
 * lookup offered.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueSupplierCheckEntity;

/**
 * 全局唯一订单检查的表
 *
 */
public interface UniqueSupplierCheckDao {

	public void insert(UniqueSupplierCheckEntity uniqueSupplierCheckEntity);
}
