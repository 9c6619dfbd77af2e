/*
 * Carries one activity order as a plain mutable bean: private fields, each read and written
 * through its own getter and setter, with no logic, validation or defaults. Every field is a
 * wrapper or reference type, so any may be null until set, and numeric or Boolean values must be
 * null-checked before unboxing. Related pairs such as credits and creditsShow, or status and
 * statusShow, are independent fields, so whoever fills the bean must keep them consistent.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;
import java.util.Date;

public class ActivityOrdersDto implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable across builds as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -4169650089323979258L;
	private Long id; //主键
	private String orderNum;// 兑吧订单号
	private String developerBizId;//开发商订单号
	private Long itemId;//商品ID
	private Long appId;//应用id
	private Date gmtCreate;// 创建时间
	private Date finishTime;
	/**
	 * This is a plain string, not an enum, and an unset value is what the comment treats as
	 * awaiting audit, so null here carries meaning.
	 */
	private String auditStatus;//审核状态,pass,reject不填写,进入待审核
	private Long consumerId;//用户selfIdentify
	/**
	 * Separate from partnerUserId below, although both are described as the user's partnerUserId;
	 * nothing here keeps the two equal.
	 */
	private String consumerPartnerUserId;//用户partnerUserId
	private String type;//订单类型
	private String brief;
	private String exchangeType;//商品类型
	private Long credits;//兑换积分
	private String creditsShow;//兑换积分展示
	/**
	 * Stored in fen, so 1999 stands for 19.99 in the main unit; it is not checked against
	 * facePrice.
	 */
	private Integer actualPrice;//实际面值或等价面值，单位分
	/**
	 * Only convention limits this to Processing, Success or Fail; the setter accepts any string,
	 * including null.
	 */
	private String status;//结果'Processing','Success','Fail'
	private String supplierOrderStatus;//供应商订单状态
	private String statusShow;//订单状态
	private String error4Developer;//开发商错误信息
	private String errorMessage;
	private String payStatus;//开发商支付状态
	/**
	 * By its comment, index 0 is the logistics company and index 1 the tracking number, but the
	 * array length is never checked.
	 */
	private String[] express;//物流信息[物流公司，单号]
	private String bizData;//开发商订单信息
	private Long supplierOrderId;//供应商订单ID
	private String bizParams;//发货参数
	private Integer facePrice;//商品原价
	private String appName;//应用名称
	/**
	 * A null value is possible besides 0 and 1, so compare with equals or null-check before
	 * unboxing.
	 */
	private Integer relationType;//是否是关联商品，0普通商品 1关联性商品
	private String partnerUserId;//用户partnerUserId
	/**
	 * As a Boolean wrapper it has three states, and null means unset rather than false.
	 */
	private Boolean toDeliver;//是否可发货
	
	/**
	 * These three display strings have no derivation here; they change only through their setters.
	 */
	private String orderStatus;
	private String orderStatusClass;
	private String orderStatusClass2;
	
	public Date getFinishTime() {
	    return finishTime;
	}
	
	public String getOrderStatus(){
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus){
		this.orderStatus = orderStatus;
	}
    public String getOrderStatusClass(){
    	return orderStatusClass;
    }
    public void setOrderStatusClass(String orderStatusClass){
    	this.orderStatusClass = orderStatusClass;
    }
    public String getOrderStatusClass2(){
    	return orderStatusClass2;
    }
    public void setOrderStatusClass2(String orderStatusClass2){
    	this.orderStatusClass2 = orderStatusClass2;
    }
	
	public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }
	
	public Boolean getToDeliver() {
		return toDeliver;
	}

	public void setToDeliver(Boolean toDeliver) {
		this.toDeliver = toDeliver;
	}
	public Integer getRelationType() {
		return relationType;
	}

	public void setRelationType(Integer relationType) {
		this.relationType = relationType;
	}

	public Long getSupplierOrderId() {
		return supplierOrderId;
	}

	public void setSupplierOrderId(Long supplierOrderId) {
		this.supplierOrderId = supplierOrderId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public Integer getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(Integer facePrice) {
		this.facePrice = facePrice;
	}

	public String getBizParams() {
		return bizParams;
	}

	public void setBizParams(String bizParams) {
		this.bizParams = bizParams;
	}

	public String getBizData() {
		return bizData;
	}

	public void setBizData(String bizData) {
		this.bizData = bizData;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(Long consumerId) {
		this.consumerId = consumerId;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatusShow() {
		return statusShow;
	}

	public void setStatusShow(String statusShow) {
		this.statusShow = statusShow;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public Long getCredits() {
		return credits;
	}

	public void setCredits(Long credits) {
		this.credits = credits;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getDeveloperBizId() {
		return developerBizId;
	}

	public void setDeveloperBizId(String developerBizId) {
		this.developerBizId = developerBizId;
	}
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getConsumerPartnerUserId() {
		return consumerPartnerUserId;
	}

	public void setConsumerPartnerUserId(String consumerPartnerUserId) {
		this.consumerPartnerUserId = consumerPartnerUserId;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getCreditsShow() {
		return creditsShow;
	}

	public void setCreditsShow(String creditsShow) {
		this.creditsShow = creditsShow;
	}

	public Integer getActualPrice() {
		return actualPrice;
	}

	public void setActualPrice(Integer actualPrice) {
		this.actualPrice = actualPrice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSupplierOrderStatus() {
		return supplierOrderStatus;
	}

	public void setSupplierOrderStatus(String supplierOrderStatus) {
		this.supplierOrderStatus = supplierOrderStatus;
	}

	public String getError4Developer() {
		return error4Developer;
	}

	public void setError4Developer(String error4Developer) {
		this.error4Developer = error4Developer;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * Returns the stored array itself, and setExpress keeps the caller's reference, so edits made
	 * to the array outside this object show up inside it.
	 */
	public String[] getExpress() {
		return express;
	}

	public void setExpress(String[] express) {
		this.express = express;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

}
