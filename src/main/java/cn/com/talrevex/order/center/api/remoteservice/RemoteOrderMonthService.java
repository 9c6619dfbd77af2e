package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.paramquery.OrderMonthQueryParams;

import java.util.List;

/**
 * @Description 历史订单的远程接口（分页）
 */
@AdvancedFeignClient
public interface RemoteOrderMonthService {
    /**
     * Description 订单列表根据userId翻页
     *
     * @param queryParams
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "20000")
    List<OrdersDto> selectOrderMonthByConditions(OrderMonthQueryParams queryParams);

    /**
     * Description 购物车O2V订单列表根据userId和goodsName翻页
     *
     * @param queryParams
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "20000")
    List<OrdersDto> selectOrderMonthByConditionsShoppingTrolley(OrderMonthQueryParams queryParams);

    /**
     * 历史订单是否直充订单
     */
    List<Long> selectAppIdByItemId(Long orderId);

    /**
     * 判断是否有历史订单
     */
    int countByConditons(OrderMonthQueryParams queryParams);

    /**
     * Description 订单列表根据userId翻页，全查
     *
     * @param queryParams
     * @return
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "20000")
    List<OrdersDto> selectOrderMonthByConditionsWithAllType(OrderMonthQueryParams queryParams);
}
