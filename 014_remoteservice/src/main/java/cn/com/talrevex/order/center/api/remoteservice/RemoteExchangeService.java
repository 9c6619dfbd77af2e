/*
 * Declares the remote contract for creating orders of several kinds, such as Q-coin, phone bill,
 * coupon, platform coupon and virtual goods orders. Callers pass an OrdersDto, request parameters
 * and, for some kinds, a consumer id, and get the created order back wrapped in a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.RequestParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * Only createPcgOrder breaks the OrdersDto-in, OrdersDto-out pattern: it takes and returns nested
 * types of RemotePlatformCouponGoodsTakeOrderService.
 */
public interface RemoteExchangeService {
    /**
     * 创建Q币充值订单
     */
    DubboResult<OrdersDto> createQbOrder(OrdersDto ordersDto, Long consumerId, RequestParams requestParams);

    /**
     * 创建支付宝充值订单
     */
    DubboResult<OrdersDto> createAliPayOrder(OrdersDto ordersDto, RequestParams requestParams);

    /**
     * 创建话费充值订单
     */
    DubboResult<OrdersDto> createPhoneBillOrder(OrdersDto ordersDto, Long consumerId, RequestParams requestParams);


    /**
     * 创建优惠券订单
     */
    DubboResult<OrdersDto> createCouponOrder(OrdersDto ordersDto, Long consumerId, RequestParams requestParams);

    /**
     * 平台券
     */
    DubboResult<RemotePlatformCouponGoodsTakeOrderService.TakeOrderResult> createPcgOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam pcgOrderParam);

    /**
     * 根据传入的参数,创建虚拟物品订单
     */
    DubboResult<OrdersDto> createVirtualOrder(OrdersDto ordersDto, AmbSubOrdersDto ambSubOrdersDto, String deliveryInfo, RequestParams requestParams);

}
