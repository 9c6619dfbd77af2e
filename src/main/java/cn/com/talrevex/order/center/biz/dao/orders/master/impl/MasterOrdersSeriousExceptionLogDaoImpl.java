/*
 * Writes serious order-exception records under the CREDITS schema, not the ORDERS_MIRROR schema
 * the other two DAOs use. The entity itself is the statement parameter, so no tb_suffix is added.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersSeriousExceptionLogDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersSeriousExcetpionEntity;

import org.springframework.stereotype.Repository;

@Repository
public class MasterOrdersSeriousExceptionLogDaoImpl
					extends TradeBaseDao
					implements MasterOrdersSeriousExceptionLogDao{

	@Override
	public void insert(OrdersSeriousExcetpionEntity order) {
		insert("insert" , order );
	}
	

	@Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.CREDITS;
	}

}
