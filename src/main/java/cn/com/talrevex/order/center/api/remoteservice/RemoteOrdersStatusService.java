/*
 * Declares remote calls for status records: insert returns the stored record, updates go by record
 * id, and lookups go by one order item id or a batch of order ids.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersStatusDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrdersStatusService {

    OrdersStatusDto insert(OrdersStatusDto ordersStatus);

    /**
     * 根据orderstatusId更新
     *
     * @param status
     */
    void updateById(OrdersStatusDto status);

    OrdersStatusDto findByOrderItemId(Long orderItemId);

    List<OrdersStatusDto> findByOrderIds(List<Long> orderIds);
}
