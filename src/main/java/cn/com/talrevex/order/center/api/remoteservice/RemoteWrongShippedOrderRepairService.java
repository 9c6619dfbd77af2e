/*
 * Remote client that takes a repair request and rolls back wrongly shipped orders, returning a
 * result DTO.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.WrongShippedOrderRepairRequestDto;
import cn.com.talrevex.order.center.api.dto.WrongShippedOrderRepairResultDto;

@AdvancedFeignClient
public interface RemoteWrongShippedOrderRepairService {

    /**
     * How far the rollback goes is driven by the request's dry-run and per-step flags.
     */
    WrongShippedOrderRepairResultDto rollbackWrongShippedOrders(WrongShippedOrderRepairRequestDto dto);
}
