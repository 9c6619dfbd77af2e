/*
 * Declares one remote call that inserts an order amount correction record and returns an int.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.ABCOrderCorrectionDto;

@AdvancedFeignClient
public interface RemoteOrderCorrectionService {

    /**
     * 插入修正金额记录
     *
     * @param orderCorrection
     * @return
     */
    int insertOrderCorrection(ABCOrderCorrectionDto orderCorrection);
}
