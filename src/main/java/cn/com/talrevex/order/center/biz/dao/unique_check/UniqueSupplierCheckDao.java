/*
 * Declares one operation: inserting a unique supplier check record.
 */
package cn.com.talrevex.order.center.biz.dao.unique_check;

import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueSupplierCheckEntity;

public interface UniqueSupplierCheckDao {

	void insert(UniqueSupplierCheckEntity instance);
}
