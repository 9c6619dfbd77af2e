/*
 * Holds per-activity totals of newly identified credit orders (an activity code, the order count
 * and the credit sum) as a serializable value object with plain accessors.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class CorrectCollectDto implements Serializable {
	/**
	 * Fixed at -1L; changing it breaks deserialization of instances already serialized with this
	 * value.
	 */
	private static final long serialVersionUID = -1L;
	/** 活动编号唯一 **/
	private String actncod;
	/** 活动甄别出的新增积分订单数 **/
	private Long countNum;
	/** 活动甄别出的新增积分数 **/
	private Long totalCredits;
	public String getActncod() {
		return actncod;
	}
	public void setActncod(String actncod) {
		this.actncod = actncod;
	}
	public Long getCountNum() {
		return countNum;
	}
	public void setCountNum(Long countNum) {
		this.countNum = countNum;
	}
	public Long getTotalCredits() {
		return totalCredits;
	}
	public void setTotalCredits(Long totalCredits) {
		this.totalCredits = totalCredits;
	}
}
