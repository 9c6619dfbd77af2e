/*
 * Serializable message carrying one after-sale event: its own id, the main order id, the sub-order
 * item id and a status string. It has only plain getters and setters with no checks.
 */
package cn.com.talrevex.order.center.api.dto.hf;

import java.io.Serializable;

public class HfPostSaleMsgDto implements Serializable{
	/**
	 * A fixed serialVersionUID keeps instances written by one build readable by another, as long
	 * as the fields stay compatible.
	 */
	private static final long serialVersionUID = -4112481835364049153L;
	
	private Long postSaleOrderId;//售后单号
	
    private Long orderId;//售后申请时对应的主订单号
    
	private Long subOrderItemId;//售后申请时对应的子订单号
    
	/**
	 * Kept as a free string. No shown code ties it to a status enum or checks its value.
	 */
	private String postSaleStatus;//售后状态
	
	
	public Long getPostSaleOrderId() {
		return postSaleOrderId;
	}

	public void setPostSaleOrderId(Long postSaleOrderId) {
		this.postSaleOrderId = postSaleOrderId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getSubOrderItemId() {
		return subOrderItemId;
	}

	public void setSubOrderItemId(Long subOrderItemId) {
		this.subOrderItemId = subOrderItemId;
	}

	public String getPostSaleStatus() {
		return postSaleStatus;
	}

	public void setPostSaleStatus(String postSaleStatus) {
		this.postSaleStatus = postSaleStatus;
	}

}
