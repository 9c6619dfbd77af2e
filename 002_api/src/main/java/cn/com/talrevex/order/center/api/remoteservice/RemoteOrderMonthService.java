/*
 * Remote contract for the monthly order queries. A single OrderMonthQueryParams type drives the
 * list call, the count call and the all-type list call alike, so one filter can size and fill a
 * result.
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
     * 月化接口(查询订单条数,其中type为间隔天数消费型)
     */
    int countByConditons(OrderMonthQueryParams classQueryParams);

    /**
     * 月化接口(查询类型全部订单)
     */
    List<OrdersDto> selectOrderMonthByConditionsWithAllType(OrderMonthQueryParams params);
}
