/*
 * Holds one activity order as a flat set of values: identity and order number, the app, item and
 * consumer it belongs to, credits and prices, several status and error strings, and display text.
 * No method computes or checks anything; each setter stores its argument as given and each getter
 * returns it, so any field is null until set. The status fields are independent of each other, and
 * setting one never updates another.
 */
package cn.com.talrevex.order.center.biz.entity.orders;

import java.util.Date;

public class ActivityOrdersEntity {

    private Long id;
    /**
     * orderNum is a String kept apart from the numeric id; nothing in this class links the two.
     */
    private String orderNum;
    private String developerBizId;
    private Long itemId;
    private Long appId;
    private Date gmtCreate;
	private Date finishTime;
    private String auditStatus;
    private Long consumerId; //拓展字段- 便于业务逻辑做处理。
    /**
     * consumerPartnerUserId and partnerUserId are two separate fields with no link in this class,
     * so setting one leaves the other null.
     */
    private String consumerPartnerUserId;
    /**
     * type, exchangeType and relationType are separate fields, and none is checked against a set
     * of allowed values here.
     */
    private String type;
    private String brief;
    private String exchangeType;
    /**
     * credits is a Long while actualPrice and facePrice are Integer, so copying credits into
     * either needs a narrowing conversion.
     */
    private Long credits;
    private String creditsShow;
    /**
     * actualPrice is a boxed Integer, so it reads null rather than zero when never set.
     */
    private Integer actualPrice;
    /**
     * Nothing in this class derives status, supplierOrderStatus, statusShow or orderStatus from
     * one another, so a change to one leaves the others as they were.
     */
    private String status;
    private String supplierOrderStatus;
    private String statusShow;
    private String error4Developer; //给开发者看的错误提示。
    private String errorMessage;//用户看到的错误提示
    private String payStatus;
    /**
     * Stored and returned as the same array reference, so changes a caller makes to the array
     * after setExpress or getExpress are seen through this object.
     */
    private String[] express;
    /**
     * bizData and bizParams are both free-form strings with no parsing or validation here; any
     * format belongs to the code that reads them.
     */
    private String bizData;
    private Long supplierOrderId;
    private String bizParams; //提交到第三方虚拟订单时带入。
    private Integer facePrice;//商品面值 - 单位：分
    private String appName;//应用名称
    /**
     * Typed Integer here, unlike the String relationType of NotifyResultEntity, so values cannot
     * be passed between the two without conversion.
     */
    private Integer relationType;
    private String partnerUserId; //用户应用内id
    /**
     * A Boolean that is null until set; unboxing it in a condition throws NullPointerException, so
     * test for null first.
     */
    private Boolean toDeliver; //是否为发货页拉取
    private String orderStatus;//订单状态的中文描述
    /**
     * The two style fields are plain strings held for display and have no link to orderStatus
     * inside this class.
     */
    private String orderStatusClass;//用于改变订单状态现实样式
    private String orderStatusClass2; //用于改变 订单状态的中文描述的样式
    
    /**
     * finishTime, like every Date here, is kept by reference, so mutating the returned Date
     * changes this object's value.
     */
    public Date getFinishTime() {
		return finishTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusClass() {
		return orderStatusClass;
	}

	public void setOrderStatusClass(String orderStatusClass) {
		this.orderStatusClass = orderStatusClass;
	}

	public String getOrderStatusClass2() {
		return orderStatusClass2;
	}

	public void setOrderStatusClass2(String orderStatusClass2) {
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
