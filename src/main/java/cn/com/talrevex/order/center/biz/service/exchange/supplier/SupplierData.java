/*
 * Groups the data contracts exchanged with suppliers: a request carrying only this system's order
 * number, a response with a three-way outcome and per-audience error text, and an order status
 * with four flags.
 */
package cn.com.talrevex.order.center.biz.service.exchange.supplier;

public interface SupplierData {
	
	interface SupplierExchangeRequest {
		// 本系统订单号
		String getOrderNum();
	}

	interface SupplierExchangeResponse {
		// 是否成功下单
		boolean isSuccess();
		// 提交到供应商下单失败了(和网络异常不同点）
		boolean isFail();
		// 供应商兑换标志(成功)
		String getSupplierBizId();
		// 供应商响应内容(可空)
		String getSupplierBody();
		// 异常内容, 按需所给
		String getError4Admin();
		String getError4Developer();
		String getError4Consumer();
	}

	interface SupplierOrderStatus {
		// 本系统订单号
		String getOrderNum();
		// 供应商订单号
		String getSupplierOrderId();
		// 是否成功余额扣除
		boolean isSuccess();
		// 是否扣失败(虚拟充值返还积分, 实物订单不能返还积分)
		boolean isFail();
		// 是否处理中
		boolean isProcessing();
		// 订单不存在
		boolean isNotExist();
		// 远程接口的具以响应
		String getResponse();
	}
	
	/**
	 * Unlike Supplier.SupplierCallback, this one has no exception path.
	 */
	interface SupplierCallback {
		void onFinish(SupplierExchangeResponse response);
	}
}
