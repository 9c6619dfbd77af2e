/*
 * Builds table names for orders tables split by consumer: "orders_" followed by a suffix, which
 * TableHelper derives from consumerId or the caller passes directly.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer;

import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类处理订单按会员分表问题
 * 使用方法：继承本类,格式化表名getTableNameStr(long).
 * 
 */
public abstract class ConsumerOrderBaseDao extends TradeBaseDao {
	
	/**
	 * Returns a new mutable map holding only the tableName key, so each caller can add its own
	 * parameters without affecting other calls.
	 */
	protected Map<String,Object> getTableName(long consumerId){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tableName", getTableNameStr(consumerId));
		return map;
	}
	
	protected String getTableNameStr(long consumerId){
		String tableName="orders_"+TableHelper.getTableSuffix(consumerId);
		return tableName;
	}
	
	protected String getTableNameBySuffix(String suffix){
		String tableName="orders_"+suffix;
		return tableName;
	}

}
