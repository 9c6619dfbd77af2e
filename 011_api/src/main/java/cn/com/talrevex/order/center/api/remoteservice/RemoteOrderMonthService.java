/*
 * Declares order queries driven by OrderMonthQueryParams, a list and its count, plus app ids for
 * an item id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.paramquery.OrderMonthQueryParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderMonthService {

    List<OrdersDto> selectOrderMonthByConditions(OrderMonthQueryParams orderMonthQueryParams);

    List<Long> selectAppIdByItemId(Long id);

    /**
     * Pass the same params as the list query so the count matches it.
     */
    int countByConditons(OrderMonthQueryParams orderMonthQueryParams);
}
