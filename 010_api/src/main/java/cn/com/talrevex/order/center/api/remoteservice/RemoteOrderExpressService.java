/*
 * Remote contract for the express records of orders. Records are inserted whole and updated
 * selectively from a DTO, then read back by one order id or by a list of order ids. Each lookup
 * returns a list, so one order can carry several records.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderExpressDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderExpressService {

    Boolean insert(OrderExpressDto orderExpressDto);

    List<OrderExpressDto> findByOrderId(Long orderId);

    List<OrderExpressDto> selectByOrderIds(List<Long> orderIds);

    int updateSelective(OrderExpressDto orderExpressDto);
}
