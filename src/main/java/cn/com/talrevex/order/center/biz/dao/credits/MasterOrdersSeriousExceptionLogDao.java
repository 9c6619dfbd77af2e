/*
 * Inserts one serious-exception log entry for an order per call.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersSeriousExcetpionEntity;

public interface MasterOrdersSeriousExceptionLogDao {

	void insert(OrdersSeriousExcetpionEntity ordersSeriousExcetpion);
}
