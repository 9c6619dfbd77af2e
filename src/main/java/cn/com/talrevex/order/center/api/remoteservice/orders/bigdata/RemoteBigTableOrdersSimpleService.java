/*
 * Declares remote read access to orders: single and batch lookups by id or order number, day-level
 * counts, id ranges, paid orders by finish time, and the slimmer Orders4BalanceCheckDto form used
 * for balance checks.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders.bigdata;

import cn.com.talrevex.order.center.api.dto.orders.Orders4BalanceCheckDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;
import java.util.List;

public interface RemoteBigTableOrdersSimpleService {

    /**
     * 根据ID查询订单
     *
     * @param orderId
     * @return
     */

    OrdersDto find(Long orderId);

    /**
     * 批量根据ID查询订单
     *
     * @param idList
     * @return
     */

    List<OrdersDto> findAllByIds(List<Long> idList);


    /**
     * 根据订单号查询订单
     *
     * @param orderNum
     * @return
     */

    OrdersDto findByOrderNum(String orderNum);

    /**
     * 统计某个app当天的兑吧系流量订单数量
     *
     * @param date
     * @return
     */

    Long findTalrevexOrderCountByDateAndAppId(String date, Long appId);

    /**
     * 统计当天的兑吧系流量订单数量
     * @param date
     * @return
     */

    Long findTalrevexOrderCountByDate(String date);

    /**
     * 查询一个订单记录，供其他服务更新该条记录的独占锁(防止并发更新数据导致数据不对)
     * @param orderId
     * @return
     */

    OrdersDto select4updatelock(Long orderId);

    /**
     * Takes both bounds of an id range and returns only ids, so a caller can walk the table in id
     * slices and then fetch rows with findAllByIds.
     */
    List<Long> findIdsBetween(Long orderMinId, Long orderMaxId);

    List<OrdersDto> findAllPayOrdersByFinishTime(Date start, Date end);

    /**
     * Takes the same kind of finish-time window as findAllPayOrdersByFinishTime, but returns
     * Orders4BalanceCheckDto instead of full OrdersDto.
     */
    List<Orders4BalanceCheckDto> findAllTalrevexPayOrdersByFinishTime(Date date, Date date2);

    Orders4BalanceCheckDto find4BalanceCheckById(Long lastId);

   /**
    * 根据开发者ID查询订单ID
    * @param orderIdList
    * @return
    */
    List<Long> findOrderIdsByDeveloperIds(List<Long> orderIdList);

    List<OrdersDto> findAllByOrderNums(List<String> orderNums);
}
