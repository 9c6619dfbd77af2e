/*
 * Declares remote calls for order process records: insert one, sync one order by order and app id,
 * and a paged lookup whose count partner takes the same query entity.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.order.center.api.paramquery.AProcessedOrderQueryEntity;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderProcesService {

    DubboResult<Integer> insert(OrdersProcessDto ordersProcess);

    void orderSyncService(Long orderId, Long appId);

    DubboResult<List<OrdersProcessDto>> findProcessedOrderPage(AProcessedOrderQueryEntity entity);

    DubboResult<Long> findProcessedOrderPageCount(AProcessedOrderQueryEntity entity);
}
