package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteAmbOrderScanService {

	/**
	 * 通过订单ID获取当前订单状态，
	 * 若当前订单状态为待支付，则更新订单为失败状态
	 * @param orderId 订单ID
	 * @return
	 */
	DubboResult<OrdersDto> payTimeout(Long orderId);

	/**
	 * 通过订单ID获取当前订单状态，
	 * 若当前订单状态为待收货，则更新订单为已收货状态
	 * @param orderId 订单ID
	 * @return
	 */
	DubboResult<OrdersDto> waitReceiveTimeout(Long orderId);

	/**
	 * 通过订单ID获取当前订单状态，
	 * 若当前订单状态为已收货，则开启定时任务消费入账
	 * @param orderId 订单ID
	 * @return
	 */
	DubboResult<OrdersDto> receivedTimeout(Long orderId);

	/**
	 * 通过订单ID获取售后中订单，
	 * 若售后状态为已拒绝，则开启定时任务消费入账
	 * @param orderId 订单ID
	 * @return
	 */
	DubboResult<OrdersDto> postsaleRejectTimeout(Long orderId);

	/**
	 * 通过订单ID获取售后中订单，
	 * 若售后状态为已同意，则开启定时自动退款入账
	 * @param orderId 订单ID
	 * @return
	 */
	DubboResult<OrdersDto> postsaleAgreeTimeout(Long orderId);

	/**
	 * 通过订单ID获取未消费入账订单，
	 * 若订单已到最大返钻时间，则开启定时自动退款入账
	 * @param orderId 订单ID
	 * @return
	 */
	DubboResult<OrdersDto> maxTimeTimeout(Long orderId);
}
