package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.RequestParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *  订单兑换入口
 */
public interface RemoteExchangeService {

    /**
     * 创建QB交易订单
     * @param orders
     * @param consumerId
     */
    DubboResult<OrdersDto> createQbOrder(OrdersDto orders, Long consumerId,RequestParams requestParams);

    /**
     * 创建钱包交易订单
     * @param orders
     * @return
     */
    DubboResult<OrdersDto> createAliPayOrder(OrdersDto orders,RequestParams requestParams);

    /**
     * 创建话费/流量/其他充值类交易订单
     * @param order
     * @param auto
     * @return
     */
    DubboResult<OrdersDto> createPhoneBillOrder(OrdersDto order, Long auto,RequestParams requestParams);

    /**
     * 创建优惠券交易订单
     * @param orders
     * @param consumerId
     * @return
     */
    DubboResult<OrdersDto> createCouponOrder(OrdersDto orders, Long consumerId,RequestParams requestParams);

    /**
     * 创建品牌券交易订单
     * @param param
     * @return
     */
    DubboResult<RemotePlatformCouponGoodsTakeOrderService.TakeOrderResult> createPcgOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam param);

    /**
     * 创建虚拟商品交易订单
     * @param mainOrder
     * @param ambOrder
     * @param ip
     * @return
     */
    DubboResult<OrdersDto> createVirtualOrder(OrdersDto mainOrder, AmbSubOrdersDto ambOrder, String ip,RequestParams requestParams);

    /**
     * 创建话费流量交易订单(供应商API)
     * @param order
     * @param auto
     * @return
     */
    DubboResult<OrdersDto> createPhoneflowOrder(OrdersDto order, Long auto,RequestParams requestParams);

    /**
     * 创建实物交易订单
     * @param orders
     * @param subOrder
     * @return
     */
    DubboResult<OrdersDto> createObjectOrder(OrdersDto orders, AmbSubOrdersDto subOrder,RequestParams requestParams);
}
