/*
 * Remote client for timeout handling on orders, where each method takes only an order id. The
 * handlers cover payment, waiting for receipt, signing, several after-sale stages and the maxTime
 * limit. Most return the order in a DubboResult, while the two merchant-receive and
 * agree-without-goods handlers return void, so their callers get no order back.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 阿比如订单扫描服务
 *
 */
@AdvancedFeignClient
public interface RemoteAmbOrderScanService {
    /**
     * 创建订单超时
     */
    DubboResult<OrdersDto> payTimeout(Long orderId);

    /**
     * 待收货超时
     */
    DubboResult<OrdersDto> waitReceiveTimeout(Long orderId);

    /**
     * 待签收超时
     */
    DubboResult<OrdersDto> receivedTimeout(Long orderId);

    /**
     * dlp 售后审核超时
     */
    DubboResult<OrdersDto> postsaleApplyTimeout(Long orderId);

    /**
     * dlp 待寄出
     */
    DubboResult<OrdersDto> postsaleUserSendTimeout(Long orderId);

    /**
     * dlp 待收货
     */
    void postsaleMerchantsReceiveTimeout(Long orderId);

    /**
     * dlp 待审核/已通过(无需退货)
     */
    void postsaleAgreeNoGoodsTimeout(Long orderId);


    /**
     * Named for completing a shopping-cart after-sale rather than for a timeout, yet it has the
     * same shape as the timeout handlers: an order id in and a wrapped order out.
     */
    DubboResult<OrdersDto> postsaleShoppingCartComplete(Long orderId);

    /**
     * 处理maxTime超时
     * @param orderId
     * @return
     */
    DubboResult<OrdersDto> maxTimeTimeout(Long orderId);


    /**
     * Deprecated, with the same order-id-only signature as the other after-sale handlers.
     */
    @Deprecated
    DubboResult<OrdersDto> postsaleRejectTimeout(Long orderId);

    /**
     * Deprecated, like postsaleRejectTimeout above, and with the same signature.
     */
    @Deprecated
    DubboResult<OrdersDto> postsaleAgreeTimeout(Long orderId);
}
