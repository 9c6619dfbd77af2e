/*
 * Mutable implementation of the supplier exchange response, where success and fail both start
 * false. Success means the order was placed, and fail means it failed for a reason other than the
 * network. Both false means a network error left it unknown whether an order exists. Error text is
 * kept per audience, with an optional cause.
 */
package cn.com.talrevex.order.center.biz.service.exchange.supplier;

public class BaseSupplierExchangeResponse implements SupplierData.SupplierExchangeResponse {
	
	// 兑换成功
	private boolean success = false;
	
	// 兑换因为非网络错误失败
	// 若success, fail 都为false, 则为网络下单异常(不确定订单是否产生)
	private boolean fail = false;
	
	// 供应商兑换业务唯一标记, success则不为空
	private String supplierBizId;
	
	// 供应商响应内容, 可空
	private String supplierBody;
	
	// fail的异常来源(可看的), 部分可空
	private String error4Admin;
	private String error4Developer;
	private String error4Consumer;
	// fail的异常栈（可能部分情况存在异常，没信息）
	private Throwable throwable;
	
	@Override
	public boolean isSuccess() {
		return success;
	}
	@Override
	public boolean isFail() {
		return fail;
	}
	@Override
	public String getSupplierBizId() {
		return supplierBizId;
	}
	@Override
	public String getSupplierBody() {
		return supplierBody;
	}

	/**
	 * getThrowable is not part of the response interface, so it is reachable only through this
	 * class.
	 */
	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	/**
	 * setSuccess and setFail do not touch each other, so a caller switching the outcome must reset
	 * the other flag itself.
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public void setFail(boolean fail) {
		this.fail = fail;
	}
	public void setSupplierBizId(String supplierBizId) {
		this.supplierBizId = supplierBizId;
	}
	public void setSupplierBody(String supplierBody) {
		this.supplierBody = supplierBody;
	}

	@Override
	public String getError4Admin() {
		return error4Admin;
	}

	@Override
	public String getError4Developer() {
		return error4Developer;
	}

	@Override
	public String getError4Consumer() {
		return error4Consumer;
	}

	public void setError4Admin(String error4Admin) {
		this.error4Admin = error4Admin;
	}

	public void setError4Developer(String error4Developer) {
		this.error4Developer = error4Developer;
	}

	public void setError4Consumer(String error4Consumer) {
		this.error4Consumer = error4Consumer;
	}

	
}
