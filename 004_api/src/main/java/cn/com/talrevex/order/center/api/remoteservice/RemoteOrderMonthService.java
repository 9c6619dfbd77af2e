/*
 * Declares a Feign client for order queries driven by OrderMonthQueryParams, returning order lists
 * or a count, plus a lookup of app ids by item id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.paramquery.OrderMonthQueryParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderMonthService {

    List<OrdersDto> selectOrderMonthByConditions(final OrderMonthQueryParams queryParams);

    /**
     * 购物车提醒脚本查单
     * @param queryParams
     * @return
     */
    List<OrdersDto> selectOrderMonthByConditionsShoppingTrolley(final OrderMonthQueryParams queryParams);
    List<OrdersDto> selectOrderMonthByConditionsWithAllType(OrderMonthQueryParams queryParams);

    List<Long> selectAppIdByItemId(Long itemId);

    /**
     * Takes the same parameter type as the list queries but returns only a primitive int count.
     */
    int countByConditons(OrderMonthQueryParams conditions);
}
