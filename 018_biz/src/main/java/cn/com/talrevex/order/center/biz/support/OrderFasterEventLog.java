/*
 * Writes INFO log lines that trace an order into and out of a named fast table, with the order's
 * id, status, type and audit status in one bracketed text.
 */
package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderFasterEventLog {

	private static Logger log = LoggerFactory.getLogger(OrderFasterEventLog.class);
	
	public static void startLog(OrdersDto order,String memo){
		log.info("订单准备进入["+memo+"]加速表:"+format(order));
	}
	
	public static void successLog(OrdersDto order,String memo){
		log.info("订单成功进入["+memo+"]加速表:"+format(order));
	}
	public static void deleteLog(OrdersDto order,String memo){
		log.info("订单成功从["+memo+"]加速表删除:"+format(order));
	}
	
	
	/**
	 * Builds the text by joining the four getters, for example "[orderId:5,status:…]"; the order
	 * must not be null, or the first getter throws a NullPointerException.
	 */
	public static String format(OrdersDto order){
		return "[orderId:"+order.getId()+",status:"+order.getStatus()+",type:"+order.getType()+",auditStatus:"+order.getAuditStatus()+"]";
	}
}
