/*
 * Declares inserting unique-order check records and deleting them by app id and developer business
 * id.
 */
package cn.com.talrevex.order.center.biz.dao.unique_check;

import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderCheckEntity;

public interface UniqueOrderCheckDao {

	void insert(UniqueOrderCheckEntity instance);

	void deleteByAppAndBizId(Long appId,String developerBizId);
}
