/*
 * Pairs an order id with a pass flag as a serializable message, set either through a constructor
 * or through the setters.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class OrderAuditMessageDto implements Serializable{
	private static final long serialVersionUID = 2466131209026940965L;

	private Long orderId;
	
	private Boolean pass;
	
	/**
	 * Leaves both fields null. pass is a boxed Boolean, so testing it directly in an if would
	 * throw.
	 */
	public OrderAuditMessageDto() {
	}

	public OrderAuditMessageDto(Long orderId, Boolean pass) {
		this.orderId = orderId;
		this.pass = pass;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Boolean getPass() {
		return pass;
	}

	public void setPass(Boolean pass) {
		this.pass = pass;
	}
	
}
