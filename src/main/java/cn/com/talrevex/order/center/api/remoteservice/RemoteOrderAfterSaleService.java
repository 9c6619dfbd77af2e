/*
 * Declares the remote contract for order after-sales. It creates one from an
 * OrderAfterSaleCreateParam and searches with an OrderAfterSaleSearchParam, returning either a
 * PageDto page or a plain list.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderAfterSaleDto;
import cn.com.talrevex.order.center.api.dto.common.PageDto;
import cn.com.talrevex.order.center.api.paramquery.OrderAfterSaleCreateParam;
import cn.com.talrevex.order.center.api.paramquery.OrderAfterSaleSearchParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderAfterSaleService {

    int create(OrderAfterSaleCreateParam param);

    PageDto<OrderAfterSaleDto> findPage(OrderAfterSaleSearchParam param);

    List<OrderAfterSaleDto> list(OrderAfterSaleSearchParam param);

}
