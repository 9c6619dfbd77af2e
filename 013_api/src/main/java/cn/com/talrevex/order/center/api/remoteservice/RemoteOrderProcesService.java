package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 订单流程跟踪接口
 */
@AdvancedFeignClient
public interface RemoteOrderProcesService {
    /**
     * 新增
     */
    DubboResult<Integer> insert(OrdersProcessDto record);
}
