/*
 * Mutable implementation of a supplier order status. Its four independent flags (success, fail,
 * processing and notExist) all start false, so a fresh instance reports no outcome. The raw
 * response and both order numbers travel alongside.
 */
package cn.com.talrevex.order.center.biz.service.exchange.supplier;

public class BaseSupplierOrderStatus implements SupplierData.SupplierOrderStatus {

	// 是否成功
	private boolean success = false;
	
	// 是否失败
	private boolean fail = false;
	
	// 是否正在提交中
	private boolean processing = false;
	
	// 是否订单不存在(非网络故障下单的订单可能不存在)
	private boolean notExist = false;
	
	// 远程接口返回信息
	private String response;
	
	// 本系统订单号一定有, 供应商订单号根据情况而定
	private String orderNum;
	private String supplierOrderId;
	
	@Override
	public boolean isSuccess() {
		return success;
	}

	@Override
	public boolean isFail() {
		return fail;
	}

	@Override
	public boolean isProcessing() {
		return processing;
	}

	@Override
	public boolean isNotExist() {
		return notExist;
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	public String getOrderNum() {
		return orderNum;
	}

	@Override
	public String getSupplierOrderId() {
		return supplierOrderId;
	}

	/**
	 * Setting one flag leaves the others unchanged, so several can be true at once unless the
	 * caller clears them.
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setFail(boolean fail) {
		this.fail = fail;
	}

	public void setProcessing(boolean processing) {
		this.processing = processing;
	}

	public void setNotExist(boolean notExist) {
		this.notExist = notExist;
	}

	/**
	 * The response text is stored as given; nothing here parses it into the flags.
	 */
	public void setResponse(String response) {
		this.response = response;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setSupplierOrderId(String supplierOrderId) {
		this.supplierOrderId = supplierOrderId;
	}
	
	
}
