package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.HaidilaoOrderDto;
import cn.com.talrevex.order.center.api.dto.MaiLaParamDto;
import cn.com.talrevex.order.center.api.dto.OrderItemDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.RequestParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 订单创建远程服务
 */
@AdvancedFeignClient
public interface RemoteExchangeServiceV2 {

	/**
	 * 创建Q币订单
	 * @param ordersDto
	 * @param requestParams
	 */
	OrdersDto createQbOrder(OrdersDto ordersDto, RequestParams requestParams);

	/**
	 * 创建支付宝订单
	 * @param ordersDto
	 * @param requestParams
	 */
	OrdersDto createAliPayOrder(OrdersDto ordersDto, RequestParams requestParams);

	/**
	 * 创建话费订单
	 * @param ordersDto
	 * @param totalPrice
	 * @param requestParams
	 */
	OrdersDto createPhoneBillOrder(OrdersDto ordersDto, Long totalPrice, RequestParams requestParams);

	/**
	 * 创建优惠券订单
	 * @param ordersDto
	 * @param requestParams
	 */
	OrdersDto createCouponOrder(OrdersDto ordersDto, RequestParams requestParams);

	/**
	 * 创建聚合优惠券
	 * @param ordersDto
	 * @param requestParams
	 * @param ambSubOrdersDto
	 */
	OrdersDto createCouponAmbOrder(OrdersDto ordersDto, RequestParams requestParams, AmbSubOrdersDto ambSubOrdersDto);

	/**
	 * 创建聚合虚拟商品
	 * @param ordersDto
	 * @param ambSubOrdersDto
	 * @param consigneeName
	 * @param requestParams
	 */
	OrdersDto createVirtualOrder(OrdersDto ordersDto, AmbSubOrdersDto ambSubOrdersDto, String consigneeName, RequestParams requestParams);

	/**
	 * 创建流量订单
	 * @param ordersDto
	 * @param totalPrice
	 * @param requestParams
	 */
	OrdersDto createPhoneflowOrder(OrdersDto ordersDto, Long totalPrice, RequestParams requestParams);

	/**
	 * 创建实物订单
	 * @param ordersDto
	 * @param ambSubOrdersDto
	 * @param requestParams
	 */
	OrdersDto createObjectOrder(OrdersDto ordersDto, AmbSubOrdersDto ambSubOrdersDto, RequestParams requestParams);

	/**
	 * 创建商城实物订单
	 * @param haidilaoOrderDto
	 * @param ambSubOrdersDto
	 * @param requestParams
	 */
	OrdersDto createMallObjectOrder(HaidilaoOrderDto haidilaoOrderDto, AmbSubOrdersDto ambSubOrdersDto, RequestParams requestParams);

	/**
	 * 创建麦拉订单
	 * @param maiLaParamDto
	 * @param requestParams
	 */
	DubboResult<String> createMaiLaOrder(MaiLaParamDto maiLaParamDto,RequestParams requestParams);
	/**
	 * 创建单品券商品订单
	 * @param pcgOrderParam
	 */
	DubboResult<RemotePlatformCouponGoodsTakeOrderService.TakeOrderResult> createPcgOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam pcgOrderParam);

	/**
	 * 获取订单项
	 * @param ordersDto
	 */
	List<OrderItemDto> getOrderItemDto(OrdersDto ordersDto);


}
