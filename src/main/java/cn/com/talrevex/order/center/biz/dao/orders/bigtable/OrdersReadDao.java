/*
 * Contract for read-only order queries. It covers developer-side paging by developer business id
 * with its total, admin activity-order paging with its count, and item sales counts from a start
 * time. It also returns several lists of order ids chosen by status, each filtered by a parameter
 * map the caller builds.
 */
package cn.com.talrevex.order.center.biz.dao.orders.bigtable;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The admin and status queries take an untyped Map that the implementation passes through
 * unchanged, so the keys they need are set by the caller, not checked here. A count method paired
 * with a page method should receive the same filters so its total agrees with the page.
 */
public interface OrdersReadDao {

	/**
	 * 查询开发者侧通过开发者业务ID的分页订单
	 * @param offset
	 * @param pageSize
	 * @param developerBizId
	 * @return
	 */
    List<OrdersEntity> findPageByDeveloperBizId(int offset, int pageSize, String developerBizId);

	/**
	 * 查询开发者侧订单分页的总条数
	 * @param developerBizId
	 * @return
	 */
	Long getCountByDeveloperBizId(String developerBizId);

	/**
	 * 活动订单 分页列表查询,根据运营后台查询要求
	 * @param queryMap
	 * @return
	 */
    List<ActivityOrdersDto> findActivityOrdersPageForAdmin(Map<String, Object> queryMap);

	/**
	 * 活动订单 分页个数查询,根据运营后台查询要求
	 * @param queryMap
	 * @return
	 */
    Integer findActivityOrdersPageCountForAdmin(Map<String, Object> queryMap);

    /**
     * 根据商品ID统计销量
     * @param itemId
     * @param startTime
     * @return
     */
    Integer countItemNum(long itemId, Date startTime);

    /**
     * 查询订单的ID（待审核状态）
     * @param queryMap
     * @return
     */
    List<Long> findWaitAuditOrders(Map<String, Object> queryMap);

    /**
     * 查询订单的ID（待发货状态）
     * @param queryMap
     * @return
     */
    List<Long> findWaitShippOrders(Map<String, Object> queryMap);

    /**
     * 查询订单的ID（超时状态）
     * @param queryMap
     * @return
     */
    List<Long> findTimeoutOrders(Map<String, Object> queryMap);

    /**
     * 查询订单的ID（抽奖超时状态）
     * @param queryMap
     * @return
     */
    List<Long> findLotteryTimeoutOrders(Map<String, Object> queryMap);

    /**
     * 查询订单的ID（虚拟商品）
     * @param queryMap
     * @return
     */
    List<Long> findVirtualOrders(Map<String, Object> queryMap);

    /**
     * 查询订单的ID（已废除状态）
     * @param queryMap
     * @return
     */
    List<Long> findKillOrders(Map<String, Object> queryMap);
}
