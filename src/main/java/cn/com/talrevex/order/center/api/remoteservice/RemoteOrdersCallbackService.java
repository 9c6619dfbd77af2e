/*
 * Feign-marked remote interface of three void order callbacks, each taking an owner id and order
 * id list and reporting failure through BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrdersCallbackService {

    void callbackCostPrice(Long ownerId, List<Long> orderIds)throws BizException;

    /**
     * Unlike its two siblings, this callback also takes a uid.
     */
    void callbackUserPrice(Long ownerId, List<Long> orderIds, Long uid)throws BizException;

    void callbackUserCredits(Long ownerId, List<Long> orderIds)throws BizException;

}
