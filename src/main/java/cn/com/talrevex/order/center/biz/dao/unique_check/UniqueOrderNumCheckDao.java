/*
 * Declares one operation: inserting a unique order-number check record.
 */
package cn.com.talrevex.order.center.biz.dao.unique_check;

import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderNumCheckEntity;

public interface UniqueOrderNumCheckDao {

	void insert(UniqueOrderNumCheckEntity instance);
}
