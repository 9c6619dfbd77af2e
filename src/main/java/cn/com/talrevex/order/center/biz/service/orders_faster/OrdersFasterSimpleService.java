/*
 * Declares single-record operations on faster orders: insert, setting the last send time by id,
 * timeout lookups, and finding or deleting by order id, optionally narrowed by faster type.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrdersFasterSimpleService {

	/**
	 * 插入一条快速订单
	 * @param ordersFaster
	 */
	void insert(OrdersFasterDto ordersFaster);

	int updateLastSendTime(Long id, Date lastSendTime);

	/**
	 * 查询超时的订单
	 * @param timeoutLine
	 * @return
	 */
	List<Map<String, Object>> findTimeoutOrderMap(Date timeoutLine);

	List<OrdersFasterDto> findHuiChangeAndSuDuDaTimeOutOrder(Integer fasterType);

	void deleteOrderFast(Long orderId);

	Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType);

	List<OrdersFasterDto> findByOrderId(Long orderId);
	
	/**
	 * Returns a single OrdersFasterDto for the order id and faster type, where findByOrderId
	 * returns a list.
	 */
	OrdersFasterDto findByOrderIdAndFastertype(Long orderId, Integer fasterType);

}
