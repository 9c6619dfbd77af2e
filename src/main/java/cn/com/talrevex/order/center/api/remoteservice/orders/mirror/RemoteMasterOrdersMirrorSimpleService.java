package cn.com.talrevex.order.center.api.remoteservice.orders.mirror;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

public interface RemoteMasterOrdersMirrorSimpleService {

	OrdersDto find(Long id, Long consumerId);

	OrdersDto findByOrderNum(String orderNum, Long consumerId);

	List<OrdersDto> findAllByIds(Long consumerId, List<Long> idList);

	List<OrdersDto> findAllByOrderNums(Long consumerId, List<String> orderNumList);

	int update4sync(Long consumerId, OrdersDto eo);

	void insert4sync(Long consumerId, OrdersDto eo);

	List<OrdersDto> findOffsetLimt(Long start, Long limit);

	Long findOffsetLimtCount();

	List<OrdersDto> findDataSyncLimt(Long start, Long limit);

	Long findDataSyncCount();

}
