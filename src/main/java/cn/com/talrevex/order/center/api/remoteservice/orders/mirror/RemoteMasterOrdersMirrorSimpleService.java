/*
 * Declares remote access to mirrored order records keyed by developer: lookups by id, order number
 * or batch, writes for syncing, and offset/limit scans that each have a total count.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders.mirror;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

public interface RemoteMasterOrdersMirrorSimpleService {

	OrdersDto find(Long id, Long consumerId);

	OrdersDto findByOrderNum(String orderNum, Long developerId);

	List<OrdersDto> findAllByIds(Long developerId, List<Long> idList);

	List<OrdersDto> findAllByOrderNums(Long developerId, List<String> orderNumList);

	/**
	 * update4sync returns an int while insert4sync returns nothing, so only updates report a
	 * result to the caller.
	 */
	int update4sync(Long developerId, OrdersDto ordersDto);

	void insert4sync(Long developerId, OrdersDto ordersDto);

	List<OrdersDto> findOffsetLimt(Long start, Long limit);

	Long findOffsetLimtCount();

	List<OrdersDto> findDataSyncLimt(Long start, Long limit);

	Long findDataSyncCount();

}
