/*
 * Remote contract for asset deduction records keyed by order id: create, fetch one or many, and
 * update the status. Unlike its sibling services, it returns results bare, without DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderAssetDeductDto;

import java.util.List;

/**
 * 支付扣款记录表RPC接口
 *
 */
@AdvancedFeignClient
public interface RemoteOrderAssetDeductService {

    OrderAssetDeductDto createDeductRecord(OrderAssetDeductDto orderAssetDeductDto);

    OrderAssetDeductDto getDeductRecordByOrderId(Long ordersId);

    List<OrderAssetDeductDto> findDeductRecordByOrderIds(List<Long> ordersIds);

    Integer updateDeductRecordStatusByOrderId(Long ordersId, Integer assetStatus);
}
