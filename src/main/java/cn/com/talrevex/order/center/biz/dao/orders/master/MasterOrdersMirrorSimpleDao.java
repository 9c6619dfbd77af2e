/*
 * Declares per-app order access by id, by order number or by lists of either, sync writes of an
 * OrdersEntity, and two offset-and-limit listings with their totals that take no appId.
 */
package cn.com.talrevex.order.center.biz.dao.orders.master;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.List;

public interface MasterOrdersMirrorSimpleDao {

	OrdersEntity find(Long appId, Long orderId);

	OrdersEntity findByOrderNum(String orderNum, Long appId);

	List<OrdersEntity> findAllByIds(Long appId, List<Long> ids);

	List<OrdersEntity> findAllByOrderNums(Long appId, List<String> orderNums);

	int update4sync(Long appId, OrdersEntity om);

	void insert4sync(Long appId, OrdersEntity om);

	List<OrdersEntity> findOffsetLimt(Long offset, Long limit);
	
	Long findOffsetLimtCount();

	List<OrdersEntity> findDataSyncLimt(Long offset, Long limit);

	Long findDataSyncCount();

}
