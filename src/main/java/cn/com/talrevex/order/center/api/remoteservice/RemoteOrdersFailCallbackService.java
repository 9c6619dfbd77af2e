/*
 * Declares remote failure callbacks for orders, one per price kind; each takes a consumer id and
 * business ids, and the user-price callback also passes an external order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;

import java.util.List;

/**
 * Implementations run remotely, so each call may raise BizException.
 */
@AdvancedFeignClient
public interface RemoteOrdersFailCallbackService {

    /**
     * 成本价订单失败回调
     */
    void callbackCostPrice(Long consumerId, List<Long> bizIds) throws BizException;

    /**
     * 用户价订单失败回调
     */
    void callbackUserPrice(Long consumerId, List<Long> bizIds, Long extOrderId) throws BizException;

    /**
     * 积分订单失败回调
     */
    void callbackUserCredits(Long consumerId, List<Long> bizIds) throws BizException;
}
