/*
 * Serializable order-extras record with the same fields, constants and length-capping setters as
 * the dto-package type of the same name; it declares no serialVersionUID, so the runtime computes
 * one from the class structure, and changing that structure changes the computed value.
 */
package cn.com.talrevex.order.center.api.dto.orders_extra;

import java.io.Serializable;
import java.util.Date;

public class OrdersExtraDto implements Serializable{

	private Long id;
    private String orderType;//类型 orders: 主表 其他: 抽奖活动
	private Long orderId;
	private String userAgent;
	private String transfer;//消耗主币的透传值
	private Date gmtCreate;
	private Date gmtModified;
	
	public static final String OrderTypeMain = "orders";
	public static final String OrderTypeTurntable = "turntable";
	public static final String OrderTypeSingleLottery = "singlelottery";
	public static final String OrderTypeManualLottery = "manuallottery";
	public static final String OrderTypeHdtoolLottery = "hdtoollottery";
	public static final String OrderTypeGameLottery = "gamelottery";
	public static final String OrderTypeQuestionLottery = "questionlottery";
	public static final String OrderTypeQuizzLottery = "quizzlottery";
	public static final String OrderTypeNgameLottery = "ngamelottery";
	public static final String OrderTypeGuess = "guess";

	/**
	 * The two separate new Date calls can leave the timestamps a millisecond apart; when false,
	 * both stay null.
	 */
	public OrdersExtraDto(boolean init4insert){
		if(init4insert){
			this.gmtCreate = new Date();
			this.gmtModified = new Date();
		}
	}

	/**
	 * Sets only id and gmtModified; gmtCreate stays null.
	 */
	public OrdersExtraDto(Long id){
		this.id = id;
		this.gmtModified = new Date();
	}

	public OrdersExtraDto(){

	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getUserAgent() {
		return userAgent;
	}
	public void setUserAgent(String userAgent) {
		// A value over 400 characters keeps its first 397 and gets three dots appended, giving
		// exactly 400.
		if(userAgent != null && userAgent.length() > 400){
			userAgent = userAgent.substring(0, 397) + "...";
		}
		this.userAgent = userAgent;
	}
	public String getTransfer() {
		return transfer;
	}
	public void setTransfer(String transfer) {
		// A value over 100 characters keeps its first 95 plus three dots, so a 150-character value
		// becomes 98 characters; a value of exactly 100 is kept unchanged.
		if(transfer != null && transfer.length() > 100){
			transfer = transfer.substring(0,95)+"..." ;
		}
		this.transfer = transfer;
	}
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public Date getGmtModified() {
		return gmtModified;
	}
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

}
