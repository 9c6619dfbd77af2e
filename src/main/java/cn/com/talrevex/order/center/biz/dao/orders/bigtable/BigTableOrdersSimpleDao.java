/*
 * Contract for simple order reads. It covers single and batch lookups by original-table id or by
 * order number, daily counts, a locking read, id range scans, finish-time queries for paid orders
 * and balance-check views, and an id lookup by developer.
 */
package cn.com.talrevex.order.center.biz.dao.orders.bigtable;

import cn.com.talrevex.order.center.biz.entity.orders.Orders4BalanceCheckEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;
import java.util.List;

public interface BigTableOrdersSimpleDao {
    /**
     * 根据订单原始表ID查询订单
     * @param id
     * @return
     */
    OrdersEntity find(Long id);

    /**
     * Batch counterpart of find, taking a list of original-table ids and returning the matching
     * orders in one call.
     */
    List<OrdersEntity> findAllByIds(List<Long> ids);

    OrdersEntity findByOrderNum(String orderNum);

    /**
     * Takes a list of order numbers and returns the matching orders in one call.
     */
    List<OrdersEntity> findAllByOrderNums(List<String> orderNum);

    /**
     * The same date-based count as findTalrevexOrderCountByDate with an extra appId filter. The date
     * arrives as a String rather than a Date.
     */
    Long findTalrevexOrderCountByDateAndAppId(String date, Long appId);

    Long findTalrevexOrderCountByDate(String date);


    /**
     * 用于阻塞修改
     * @param id
     * @return
     */
    OrdersEntity select4updatelock(Long id);

    /**
     * 查询两个订单原始表id之间存在的订单原始表id
     * @param startId
     * @param endId
     * @return
     */
    List<Long> findIdsBetween(Long startId, Long endId);

    /**
     * 根据订单完成时间查询所有支付完成订单
     * @param startTime 订单开始时间
     * @param endTime 订单结束时间
     * @return
     */
    List<OrdersEntity> findAllPayOrdersByFinishTime(Date startTime, Date endTime);

    /**
     * 根据订单完成时间查询所有兑吧支付，支付完成订单
     * @param startTime 订单开始时间
     * @param endTime 订单结束时间
     * @return
     */
    List<Orders4BalanceCheckEntity> findAllTalrevexPayOrdersByFinishTime(Date startTime, Date endTime);

    /**
     * 根据订单id查询订单(4订单平账)
     * @param id
     * @return 订单实体
     */
    Orders4BalanceCheckEntity find4BalanceCheckById(Long id);

    /**
     * 根据开发者id列表返回其订单id列表
     * @param developerIds
     * @return
     */
    List<Long> findOrderIdsByDeveloperIds(List<Long> developerIds);
}
