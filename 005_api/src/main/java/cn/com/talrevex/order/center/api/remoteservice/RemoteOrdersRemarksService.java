/*
 * Remote contract for saving an order remark, where insert hands a Long back to the caller.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;

@AdvancedFeignClient
public interface RemoteOrdersRemarksService {

    Long insert(OrdersRemarksDto ordersRemarks);
}
