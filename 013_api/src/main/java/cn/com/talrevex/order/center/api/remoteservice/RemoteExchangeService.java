/*
 * Each method takes a master OrdersDto and request parameters and returns an OrdersDto, one method
 * per exchange kind: Qb, Alipay, phone bill and coupon.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.RequestParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *         供应接口(兑换流程)
 */
public interface RemoteExchangeService {

    /**
     * Takes an operator id, transactAdminId, which the Alipay variant does not take.
     */
    DubboResult<OrdersDto> createQbOrder(OrdersDto masterOrdersDto, Long transactAdminId, RequestParams requestParams);

    /**
     * 支付宝兑换
     */
    DubboResult<OrdersDto> createAliPayOrder(OrdersDto masterOrdersDto, RequestParams requestParams);

    /**
     * 话费兑换
     */
    DubboResult<OrdersDto> createPhoneBillOrder(OrdersDto masterOrdersDto, Long transactAdminId, RequestParams requestParams);

    /**
     * 其它优惠券兑换
     */
    DubboResult<OrdersDto> createCouponOrder(OrdersDto masterOrdersDto, Long transactAdminId, RequestParams requestParams);


}
