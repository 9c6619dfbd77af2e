/*
 * Declares read queries on orders: a page and a count keyed by a developer business id, an admin
 * page of activity orders with its count, and an item count since a time. It also has several
 * queries that return order ids from a map of filters.
 */
package cn.com.talrevex.order.center.biz.service.orders.bigtable;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrdersReadService {
	
	/**
	 * The implementation hands pageOffset and pageMax unchanged to the DAO.
	 */
	List<OrdersDto> findPageByDeveloperBizId(int pageOffset, int pageMax, String developerBizId);

	Long getCountByDeveloperBizId(String developerBizId);

	List<ActivityOrdersDto> findActivityOrdersPageForAdmin(Map<String, Object> paraMap);
	
	Integer findActivityOrdersPageCountForAdmin(Map<String, Object> paramMap);

	Integer countItemNum(long itemId, Date lastUpdateTime);

    List<Long> findWaitAuditOrders(Map<String, Object> queryMap);

    List<Long> findWaitShippOrders(Map<String, Object> queryMap);

    List<Long> findTimeoutOrders(Map<String, Object> queryMap);

    List<Long> findLotteryTimeoutOrders(Map<String, Object> queryMap);

    List<Long> findVirtualOrders(Map<String, Object> queryMap);

    List<Long> findKillOrders(Map<String, Object> queryMap);
}
