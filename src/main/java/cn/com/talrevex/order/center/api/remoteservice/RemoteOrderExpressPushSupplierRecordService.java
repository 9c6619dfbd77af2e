/*
 * Remote client that stores and fetches, by order id, the record of an order's express details
 * being pushed to a supplier.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderExpressPushSupplierRecordDto;

@AdvancedFeignClient
public interface RemoteOrderExpressPushSupplierRecordService {

    Boolean insert(OrderExpressPushSupplierRecordDto orderExpressPushSupplierRecordDto);

    OrderExpressPushSupplierRecordDto findByOrderId(Long orderId);
}
