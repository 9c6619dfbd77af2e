/*
 * Contract for one supplier integration. An exchange is placed either with asyncSubmit, which
 * reports through a SupplierCallback, or with the deprecated blocking submit. Its result is later
 * confirmed by polling queryOrderStatus or by parsing the supplier's HTTP callback with
 * callbackParse. A balance lookup, a request/response logging switch and a name complete the
 * contract.
 */
package cn.com.talrevex.order.center.biz.service.exchange.supplier;

import cn.com.talrevex.order.center.api.dto.flowwork.SupplierResponse;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

public interface Supplier {
	/**
	 * 提交对接商兑换
	 * 
	 * @param request
	 * @param orderId
	 * @param consumerId
	 * @return
	 * @throws SupplierFailException
	 * @throws Exception
	 */
	@Deprecated
	SupplierData.SupplierExchangeResponse submit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId) throws SupplierFailException, Exception;

	/**
	 * 异步提交对接商兑换
	 * @param request
	 * @param orderId
	 * @param consumerId
	 * @param supplierCallback
	 * @param executorService
	 */
	void asyncSubmit(SupplierData.SupplierExchangeRequest request, Long orderId, Long consumerId, SupplierCallback supplierCallback, ExecutorService executorService);

	/**
	 * 对接商订单查询
	 * 
	 * @param orderNum
	 * @param supplierOrderId
	 * @return
	 * @throws Exception
	 */
	SupplierData.SupplierOrderStatus queryOrderStatus(String orderNum, String supplierOrderId) throws Exception;

	/**
	 * 对接商回调解析
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	SupplierData.SupplierOrderStatus callbackParse(HttpServletRequest request) throws Exception;

	/**
	 * 查询对接商账户余额
	 * 
	 * @return
	 * @throws Exception
	 */
	BigDecimal queryBalance() throws Exception;
	
	/**
	 * 选择是否许打印请求回应日志
	 * @param flag
	 */
	void setHttpLogEnable(boolean flag);
	
	/**
	 * 是否打印请求回应日志
	 * @return
	 */
	boolean isHttpLogEnable();
	
	String getSupplierName();
	/**
	 * Takes an already-built SupplierResponse rather than the raw servlet request that
	 * callbackParse reads. Unlike callbackParse, it returns no status.
	 */
	void supplierCallback(SupplierResponse supplierResponse);

	/**
	 * 对接商回调结果
	 */
	interface SupplierCallback {
		// 回调
		void onFinish(SupplierData.SupplierExchangeResponse response);
		// 抛出了异常, 回调不到了, 还是认为用户支付了积分但是有可能没下单成功
		void onException(Exception ex);
		
	}
	
	// 对接商回调消费
	interface SupplierCallbackConsumer {
		// 启动
		void start();
		// 停止
		void stop();
	}
}
