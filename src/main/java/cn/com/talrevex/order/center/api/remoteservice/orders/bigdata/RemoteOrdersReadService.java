package cn.com.talrevex.order.center.api.remoteservice.orders.bigdata;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteOrdersReadService {
	
	/******     支持商户查询单次兑换时间段内兑换数据              **/
    List<OrdersDto> findPageByDeveloperBizId(int offset, int limit, String developerBizId);

    Long getCountByDeveloperBizId(String developerBizId);
    
    /**
     * 异常补偿系统专用
     * @param params
     * @return
     */
    List<ActivityOrdersDto> findActivityOrdersPageForAdmin(Map<String, Object> params);
    
    Integer findActivityOrdersPageCountForAdmin(Map<String, Object> params);
    
    /**
     * 统计用户在指定时间内的活动兑换次数（用于判断是否超限）
     * @param consumerId
     * @param from
     * @return
     */
    Integer countItemNum(long consumerId, Date from);
    
    /**
     * 查询等待核实状态的订单id
     * @param params startTime为开始时间，ordersSource
     * @return
     */
    List<Long> findWaitAuditOrders(Map<String, Object> params);
    
    /**
     * 查询等待发货状态的订单id
     * @param params startTime为开始时间，ordersSource
     * @return
     */
    List<Long> findWaitShippOrders(Map<String, Object> params);
    
    /**
     * 查询超时订单id
     * @param params startTime为开始时间，ordersSource
     * @return
     */
    List<Long> findTimeoutOrders(Map<String, Object> params);

    /**
     * 查询超时订单id
     * @param params startTime为开始时间，ordersSource
     * @return
     */
    List<Long> findLotteryTimeoutOrders(Map<String, Object> params);
    
    /**
     * 查询需要立即发货的虚拟商品
     * @param params startTime为开始时间，ordersSource，limit=2000
     * @return
     */
    List<Long> findVirtualOrders(Map<String, Object> params);
    
    /**
     * 查询kill数据
     * @param params startTime为开始时间，ordersSource，limit=2000
     * @return
     */
    List<Long> findKillOrders(Map<String, Object> params);
}
