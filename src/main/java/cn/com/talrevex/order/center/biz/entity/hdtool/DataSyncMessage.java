/*
 * Carries a consumer id and a sub-order id as a plain mutable pair, with no checks; either field
 * stays null until set.
 */
package cn.com.talrevex.order.center.biz.entity.hdtool;

public class DataSyncMessage {
	private Long consumerId;
	private Long subOrderId;
	public Long getConsumerId() {
		return consumerId;
	}
	public void setConsumerId(Long consumerId) {
		this.consumerId = consumerId;
	}
	public Long getSubOrderId() {
		return subOrderId;
	}
	public void setSubOrderId(Long subOrderId) {
		this.subOrderId = subOrderId;
	}
	
}
