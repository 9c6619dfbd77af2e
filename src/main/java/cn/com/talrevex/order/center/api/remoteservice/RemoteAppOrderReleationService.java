/*
 * Declares two remote calls on the link between an app and an order: inserting one link record,
 * and reading the link for an order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AppOrderReleationDto;

@AdvancedFeignClient
public interface RemoteAppOrderReleationService {

    /**
     * 插入APP订单关联关系
     *
     * @param appOrderReleation
     * @return
     */
    int insertAppOrderReleation(AppOrderReleationDto appOrderReleation);

    /**
     * 根据订单id获取APP订单关联关系
     *
     * @param orderId
     * @return
     */
    AppOrderReleationDto findByOrderId(Long orderId);
}
