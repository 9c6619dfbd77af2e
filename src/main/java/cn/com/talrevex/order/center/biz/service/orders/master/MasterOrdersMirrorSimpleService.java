/*
 * Declares single-table lookups, sync writes and paged scans over the order mirror table, keyed by
 * app id with an order id or order number, and implemented by MasterOrdersMirrorSimpleServiceImpl.
 */
package cn.com.talrevex.order.center.biz.service.orders.master;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

/**
 * 订单表镜像表
 * 单表简单查询
 * 
 */
public interface MasterOrdersMirrorSimpleService {
	
	OrdersDto find(Long appId,Long orderId);
	
	OrdersDto findByOrderNum(String orderNum, Long appId);
	
	List<OrdersDto> findAllByIds(Long appId, List<Long> ids);
	
	List<OrdersDto> findAllByOrderNums(Long appId, List<String> orderNums);
	
	int update4sync(Long appId, OrdersDto om);
	
	void insert4sync(Long appId, OrdersDto om);
	
	/**
	 * Offset and limit page the results, and the matching count method follows it.
	 */
	List<OrdersDto> findOffsetLimt(Long offset, Long limit);

	Long findOffsetLimtCount();
	
	List<OrdersDto> findDataSyncLimt(Long offset, Long limit);
	
	Long findDataSyncCount();
}
