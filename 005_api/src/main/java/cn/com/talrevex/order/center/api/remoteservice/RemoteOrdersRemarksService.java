package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersRemarksDto;

@AdvancedFeignClient
public interface RemoteOrdersRemarksService {

    Long insert(OrdersRemarksDto ordersRemarks);
}
