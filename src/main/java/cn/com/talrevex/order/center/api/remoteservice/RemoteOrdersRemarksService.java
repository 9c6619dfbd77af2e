/*
 * Declares remote storage of order remarks: insert returns a Long, update returns nothing, and
 * lookups return one remark or a map keyed by order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrdersRemarksService {
    
    Long insert(OrdersRemarksDto ordersRemarksDto);
    
    void update(OrdersRemarksDto ordersRemarksDto);
    
    String getByOrderId(Long orderId);

    /**
     * Looks up a batch of orders in one call, keyed by order id.
     */
    Map<Long,String> getRemarkMap(List<Long> orderIdList);
}
