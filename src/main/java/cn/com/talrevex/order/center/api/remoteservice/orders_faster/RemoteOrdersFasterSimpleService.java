/*
 * Declares remote storage of fast-lane order rows: insert, send-time update, timeout queries,
 * lookups, and deletion by order id with or without a faster type. None of these calls takes a
 * consumer id.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders_faster;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteOrdersFasterSimpleService {

    /**
     * 保存
     *
     * @param ordersFasterDto
     * @return
     */
    OrdersFasterDto insert(OrdersFasterDto ordersFasterDto);

    /**
     * 修改sendTime
     *
     * @param orderId
     * @param lastSendTime
     * @return
     */
    int updateLastSendTime(Long orderId, Date lastSendTime);

    /**
     * 查询超时订单
     *
     * @param startTime
     */
    List<Map<String, Object>> findTimeoutOrderMap(Date startTime);

    /**
     * 获取虹纱和速度达超时掉单的订单
     *
     * @return
     */
    List<OrdersFasterDto> findHuiChangeAndSuDuDaTimeOutOrder(Integer fasterType);

    /**
     * 删除快车道订单
     */
    void deleteOrderFast(Long orderId);

    /**
     * 删除快车道快车道订单
     *
     * @return
     */
    Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType);
    
    /**
     * 获取待处理订单
     * 
     * @param orderId
     * @return
     */
    List<OrdersFasterDto> findByOrderId(Long orderId);

    /**
     * Returns one record for an order and faster type, while findByOrderId returns every row of
     * the order as a list.
     */
    OrdersFasterDto findByOrderIdAndFastertype(Long orderId, Integer fasterType);
}
