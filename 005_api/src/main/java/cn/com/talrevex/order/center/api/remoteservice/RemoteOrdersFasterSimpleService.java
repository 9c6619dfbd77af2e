/*
 * Remote contract for fast-delivery order records. It can insert them, look them up or delete them
 * by order ID and fast type, update their last send time, list them by fast type, and add export
 * signs for a list of order IDs. Most calls wrap their results in DubboResult, while the list
 * queries and addExportSigns return plain values.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * 极速到帐简单访问服务
 */
@AdvancedFeignClient
public interface RemoteOrdersFasterSimpleService {


    DubboResult<OrdersFasterDto> insert(OrdersFasterDto orderFast);

    /**
     * 通过orderId与fastType查找
     */
    DubboResult<OrdersFasterDto> findByOrderIdAndFastertype(Long target, Integer many);

    DubboResult<Integer> updateLastSendTime(Long orderId, Date now);

    /**
     * 通过orderId与fastType删除订单实体
     */
    DubboResult<Integer> deleteOrderByOrderIdAndFasterType(Long orderId, Integer fastType);

    /**
     * 查询[慧充和速达后台]超时未发状态(待发货)订单信息
     */
    @Deprecated
    DubboResult<List<OrdersFasterDto>> findHuiChangeAndSuDuDaTimeOutOrder(Integer fastType);

    /**
     * 删除订单快速发送数据
     */
    DubboResult<Void> deleteOrderFast(Long target);

    /**
     * 查询极速到账类型订单
     * @param fastType 极速类型
     */
    List<OrdersFasterDto> findOrdersFasterListByFasterType(Integer fastType);

    /**
     * Takes the same fast-type filter as findOrdersFasterListByFasterType, plus a Date argument
     * named end.
     */
    List<OrdersFasterDto> findOrdersFasListByFasTypeAndBTime(Integer fastType, Date end);

    /**
     * Takes a Long maxId alongside the fast type.
     */
    List<OrdersFasterDto> findListByFasterTypeWithLimit(Integer fastType, Long maxId);

    /**
     * 落兑吧订单导单标记
     */
    void addExportSigns(List<Long> orderIds);
}
