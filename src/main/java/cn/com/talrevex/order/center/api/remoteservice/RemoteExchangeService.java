package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.MaiLaParamDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.RequestParams;
import cn.com.talrevex.order.center.api.dto.ShoppingTrolleryOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

/**
* <h2>重要：</h2>
* 此方法只做交给flowwork的动作，不处理下单页信息验证和新用户安全校验。
* 这些校验工作由调用方处理。
*/
@AdvancedFeignClient
public interface RemoteExchangeService {

	/**
	 * <h2>生成QB订单</h2>
	 * @param orders
	 * @param consumerId
	 * @param requestParams
	 * @return
	 * @Deprecated (consumerId需要从orders里取), 参见方法 {@link #createQbOrder(OrdersDto, RequestParams)}
	 */
	@Deprecated
	DubboResult<OrdersDto> createQbOrder(OrdersDto orders,Long consumerId, RequestParams requestParams);

	/**
	 * <h2>生成QB订单</h2>
	 * @param orders
	 * @param requestParams
	 * @return
	 */
	@RequestMapping("addQbOrder")
	DubboResult<OrdersDto> createQbOrder(OrdersDto orders, RequestParams requestParams);

	
	/**
	 * <h2>生成阿里通订单</h2>
	 * @param orders
	 * @param requestParams
	 * @return
	 */
	DubboResult<OrdersDto> createAliPayOrder(OrdersDto orders, RequestParams requestParams);


	DubboResult<OrdersDto> createPhoneBillOrder(OrdersDto orders,Long consumerId, RequestParams requestParams);


	/**
	 * <h2>生成优惠券订单</h2>
	 * @param orders
	 * @return
	 */
	DubboResult<OrdersDto> createCouponOrder(OrdersDto orders,Long consumerId, RequestParams requestParams);

	DubboResult<OrdersDto> createCouponAmbOrder(OrdersDto orders,Long consumerId, RequestParams requestParams, AmbSubOrdersDto ambSubOrdersDto);


	/**
	 * <h2>生成服务商优惠券订单</h2>
	 * @param param
	 * @return
	 */
	DubboResult<RemotePlatformCouponGoodsTakeOrderService.TakeOrderResult> createPcgOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam param);
	
	
	/**
	 * <h2>生成麦啦订单</h2>
	 * @param param
	 * @param requestParams
	 * @return
	 */
	@Deprecated
	DubboResult<String> createMaiLaOrder(MaiLaParamDto param, RequestParams requestParams);
	
	
	/**
	 * <h2>生成直充订单</h2>
	 * @param orders
	 * @return
	 */
	DubboResult<OrdersDto> createVirtualOrder(OrdersDto orders, AmbSubOrdersDto ambSubOrdersDto, String platfrom, RequestParams requestParams);
	
	/**
	 * <h2>生成流量订单</h2>
	 * @param orders
	 * @return
	 */
	DubboResult<OrdersDto> createPhoneflowOrder(OrdersDto orders, Long consumerId, RequestParams requestParams);
	
	
	/**
	 * 生成实物类订单
	 * @param orders
	 * @param requestParams
	 * @return
	 */
	DubboResult<OrdersDto> createObjectOrder(OrdersDto orders,AmbSubOrdersDto ambSubOrdersDto, RequestParams requestParams);
	/**
	 *生成实物订单
	 * @param trolleryOrderDto 购物车订单参数
	 * @return
	 */
	OrdersDto createMallObjectOrder(ShoppingTrolleryOrderDto trolleryOrderDto, AmbSubOrdersDto ambSubOrdersDto, RequestParams requestParams);
	
}
