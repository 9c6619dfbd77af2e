/*
 * Remote contract to record a success-order correction and to fetch one back by order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AbcSuccessOrderCorrectionDto;

@AdvancedFeignClient
public interface RemoteSuccessOrderCorrectionService {

    /**
     * The insert returns an int, unlike the boolean inserts of the post-sale contracts.
     */
    int insertSuccessOrderCorrection(AbcSuccessOrderCorrectionDto abcSuccessOrderCorrectionDto);

    /**
     * Returns a single DTO rather than a list for the order id.
     */
    AbcSuccessOrderCorrectionDto findByOrderId(Long orderId);
}
