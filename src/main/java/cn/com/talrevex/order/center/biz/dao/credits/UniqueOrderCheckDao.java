/*
 * Exposes a single insert, and nothing here reads or deletes check rows.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderCheckEntity;

/**
 * 全局唯一订单检查的表<br>
 * 用户插入数据排重 orders bizId不能重复
 * 
 */
public interface UniqueOrderCheckDao {

	public void insert(UniqueOrderCheckEntity uniqueOrderCheckEntity);
}
