/*
 * Query-side remote contract for developer order queues: orders waiting to be handled, orders
 * waiting for audit, and abnormal virtual goods orders. Most queues come as a count call and a
 * list call with matching filters, so a caller fetches a page with one and the total with the
 * other. Older methods take loose parameters or a Map and wrap results in DubboResult. Newer ones
 * take WaitAuditQuery, OrdersWaitQuery or AmbnormalOrderQuery objects and return plain values.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.paramquery.AmbnormalOrderQuery;
import cn.com.talrevex.order.center.api.paramquery.OrdersWaitQuery;
import cn.com.talrevex.order.center.api.paramquery.WaitAuditQuery;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrdersFasterReadService {


    DubboResult<Long> findDevWaitOrderFastCount(Long developerId, String status, String orderNum, Long id,
                                                String tradeNum, Date startTime, Date endTime, String requireOrder,
                                                String ampState);

    /**
     * 虚拟商品：根据用充值账号筛选异常订单
     */
    DubboResult<Long> findVirtualAbnormalOrderCountByTime(Long developerId, String ampState, String requireOrder,
                                                          Long appId, Date startTime, Date endTime, Date cardNumber);

    /**
     * Filters arrive as an untyped Map, so key names and value types go unchecked at compile time.
     * selectAuditOrderFast and countAutditOrderFast take the typed WaitAuditQuery instead.
     */
    DubboResult<Long> findAuditOrderFastCount(Map<String, Object> params);

    /*
        待审核订单数
     */
    DubboResult<Integer> getAuditOrdersCount(Long developerId);
    /*
        待处理卡密数、卡密异常处理数
     */
    DubboResult<Long> getWaitOrdersCount(Long developerId);

    /*
        实物待处理卡密数、卡密异常处理数
     */
    DubboResult<Integer> getProcessingOrdersCount(Long developerId, Date startTime, Date endTime);

    @Deprecated
    DubboResult<List<OrderFasterViewDto>> findAuditOrderFast(Map<String, Object> params);

    /**
     * Call countAutditOrderFast with the same query to get the total behind this page.
     */
    List<OrderFasterViewDto> selectAuditOrderFast(WaitAuditQuery query);
    Long countAutditOrderFast(WaitAuditQuery query);

    /*
     * 获取最大行数
     */
    DubboResult<Map<String, Long>> getWaitRowAndMax(OrdersWaitQuery ordersWaitQuery);

    /**
     * 查询出所有待处理的订单号  以订单id 的形式返回出来
     * @param ordersWaitQuery
     * @return
     */
    DubboResult<List<Long>> findWaitExportOrderIds(OrdersWaitQuery ordersWaitQuery);

    /**
     * Takes the same OrdersWaitQuery as getWaitRowAndMax and findWaitExportOrderIds, so one query
     * object can drive the count, the list and the id export.
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFast(OrdersWaitQuery ordersWaitQuery);

    /**
     * firstResult and maxResult are offset and limit. The time window comes after the paging pair
     * here, the reverse of findVirtualAbnormalOrderCountByTime, so positional calls must follow
     * each signature exactly.
     */
    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrderByTime(Long developerId, String ampState, String
            requireOrder, Long appId, Date cardNumber, Integer firstResult, Integer maxResult, Date startTime,
                                                                          Date endTime);

    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFastByOrderNum(Long developerId, String requireOrder);


    /**
     * 虚拟商品：根据用充值账号获取异常订单开发者接口数据
     */
    DubboResult<Integer> getVirtualAbnormalOrdersCount(Long developerId, Date cardNumber);

    /**
     * Same filters as findVirtualAbnormalOrder without the paging pair; use it for that list's
     * total.
     */
    DubboResult<Long> findVirtualAbnormalOrderCount(Long developerId, String ampState, String requireOrder,
                                                    Long appId, Date cardNumber);

    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrder(Long developerId, String ampState,
                                                                                    String requireOrder, Long appId,
                                                                                    Date cardNumber, Integer firstResult, Integer maxResult);
    /*
        批量获取待处理卡密和卡密异常处理
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNums(Long developerId, List<String> orderNums);

    /**
     * Pair with countAbnormalOrder on the same query to get the total.
     */
    List<OrderFasterViewDto> selectAbnormalOrder(AmbnormalOrderQuery query);
    Integer countAbnormalOrder(AmbnormalOrderQuery query);
}
