/*
 * Declares read operations on orders that take no consumer id: lookups by id or order number
 * (single or batched), counts by a date string with or without an app id, id ranges, finish-time
 * windows and developer ids. The implementation below forwards each call to the DAO method of the
 * same name.
 */
package cn.com.talrevex.order.center.biz.service.orders.bigtable;

import cn.com.talrevex.order.center.api.dto.orders.Orders4BalanceCheckDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;
import java.util.List;

public interface  BigTableOrdersSimpleService{

	OrdersDto find(Long id);

	List<OrdersDto> findAllByIds(List<Long> ids);

	OrdersDto findByOrderNum(String orderNum);

	List<OrdersDto> findAllByOrderNums(List<String> orderNums);


	Long findTalrevexOrderCountByDateAndAppId(String statdate, Long appId);

	Long findTalrevexOrderCountByDate(String statdate);

    /**
     * Only the id is taken; the implementation passes it straight to the DAO method of the same
     * name.
     */
    OrdersDto select4updatelock(Long orderId);

    List<Long> findIdsBetween(Long startId, Long endId);

    List<OrdersDto> findAllPayOrdersByFinishTime(Date startTime, Date endTime);

	List<Orders4BalanceCheckDto> findAllTalrevexPayOrdersByFinishTime(Date startTime, Date endTime);

	Orders4BalanceCheckDto find4BalanceCheckById(Long id);

    //查询某个租户的子订单
    List<Long> findOrderIdsByDeveloperIds(List<Long> developerBizId);
}
