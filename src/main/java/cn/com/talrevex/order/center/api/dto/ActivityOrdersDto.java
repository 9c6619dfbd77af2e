/*
 * Holds one activity order as a flat serializable bean, returned in pages by the activity-order
 * queries. It carries ids, app and item fields, consumer ids, credits and prices, several status
 * strings, express data and relation info. Every field is private with a plain getter and setter,
 * and there are no checks or derived values. So nothing keeps paired fields such as credits and
 * creditsShow, or status and statusShow, in step. All fields are wrappers, strings, dates or
 * arrays, so any of them can be null when the sender left it unset.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable so instances can go through Java serialization, and every field type
 * here is itself serializable: String, Long, Integer, Boolean, Date and String[].
 */
public class ActivityOrdersDto implements Serializable {
    /**
     * Fixed version id. Streams written under another id fail to deserialize into this class,
     * while adding or removing fields under the same id stays readable.
     */
    private static final long serialVersionUID = -4605791173988637180L;
    /**
     * 主键
     */
    private Long id;

    /**
     * 订单号
     */
    private String orderNum;

    /**
     * 业务ID.由开发者传入
     */
    private String developerBizId;

    /**
     * 商品ID
     */
    private Long itemId;

    /**
     * 所属应用.来自应用配置表
     */
    private Long appId;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 完成时间
     */
    private Date finishTime;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 消费者id
     */
    private Long consumerId;

    /**
     * 消费者的开发者用户id
     */
    private String consumerPartnerUserId;

    /**
     * 订单类型
     */
    private String type;

    /**
     * 兑换项摘要
     */
    private String brief;

    /**
     * 订单兑换类型
     */
    private String exchangeType;

    /**
     * 扣除积分
     */
    private Long credits;

    /**
     * 扣除积分展示数量
     */
    private String creditsShow;

    /**
     * 实际价格
     */
    private Integer actualPrice;

    /**
     * 订单状态
     */
    private String status;

    /**
     * 供货订单状态
     */
    private String supplierOrderStatus;

    /**
     * 状态描述
     */
    private String statusShow;

    /**
     * 用于对应用开发者展示支付失败的原因
     */
    private String error4Developer;

    /**
     * 错误信息
     */
    private String errorMessage;

    /**
     * 付款状态
     */
    private String payStatus;

    /**
     * '快递单号/充值帐号'字段
     */
    private String[] express;

    /**
     * 兑换过程中，记录一些必要的业务数据
     */
    private String bizData;

    /**
     * 供货商订单Id
     */
    private Long supplierOrderId;

    /**
     * 自定义参数
     */
    private String bizParams;

    /**
     * 面值
     */
    private Integer facePrice;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 来源类型
     */
    private Integer relationType;

    /**
     * Held apart from consumerPartnerUserId. The class never copies one into the other, so senders
     * fill each one on their own.
     */
    private String partnerUserId;

    /**
     * Boolean wrapper, so null means not set. Unboxing a null getToDeliver() into a boolean throws
     * NullPointerException.
     */
    private Boolean toDeliver;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * orderStatusClass and orderStatusClass2 are independent strings beside orderStatus, and no
     * setter derives one from another.
     */
    private String orderStatusClass;
    private String orderStatusClass2;
    // 流程阶段
    private String flowworkStage;

    //订单关联id
    private Long relationId;

    /**
     * Separate from itemId. Both ids are stored as given and never checked against each other.
     */
    private Long appItemId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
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

    /**
     * Returns the stored Date itself, as getFinishTime does, so calling setTime on the result
     * changes this object's creation time too.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getConsumerPartnerUserId() {
        return consumerPartnerUserId;
    }

    public void setConsumerPartnerUserId(String consumerPartnerUserId) {
        this.consumerPartnerUserId = consumerPartnerUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    /**
     * Display text kept apart from the numeric credits, so setCredits does not refresh it.
     */
    public String getCreditsShow() {
        return creditsShow;
    }

    public void setCreditsShow(String creditsShow) {
        this.creditsShow = creditsShow;
    }

    /**
     * actualPrice and facePrice are separate Integer values, and nothing here compares them or
     * derives one from the other.
     */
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

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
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
     * Returns the stored array itself, not a copy, so a caller that edits an element changes this
     * object's data.
     */
    public String[] getExpress() {
        return express;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through getExpress.
     */
    public void setExpress(String[] express) {
        this.express = express;
    }

    public String getBizData() {
        return bizData;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public Long getSupplierOrderId() {
        return supplierOrderId;
    }

    public void setSupplierOrderId(Long supplierOrderId) {
        this.supplierOrderId = supplierOrderId;
    }

    /**
     * bizParams and bizData are both free-form strings, and any format inside them is set by
     * whoever writes them.
     */
    public String getBizParams() {
        return bizParams;
    }

    public void setBizParams(String bizParams) {
        this.bizParams = bizParams;
    }

    public Integer getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(Integer facePrice) {
        this.facePrice = facePrice;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Returns an Integer code, while OrderRelationTypeEnum.ofValue takes an int. A null here must
     * be checked before it is passed there, and a code the enum does not list makes ofValue throw.
     */
    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public Boolean getToDeliver() {
        return toDeliver;
    }

    public void setToDeliver(Boolean toDeliver) {
        this.toDeliver = toDeliver;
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

    /**
     * flowworkStage is a free string with no check against any set of stages.
     */
    public String getFlowworkStage() {
        return flowworkStage;
    }

    public void setFlowworkStage(String flowworkStage) {
        this.flowworkStage = flowworkStage;
    }

    /**
     * relationId is stored apart from relationType, and the class does not check that they agree.
     */
    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }
}
