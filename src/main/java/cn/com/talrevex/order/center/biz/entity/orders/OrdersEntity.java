/*
 * Mutable order record with fifty-five nullable fields covering ids, type, prices and credits,
 * status and error text for several audiences, audit and payment states, relation and sub-order
 * links, and timestamps. Several states are stored twice, as a String and as an Integer (type and
 * typeInt, status and statusInt, auditStatus and auditStatusInt, payStatus and payStatusInt), and
 * each setter writes only its own field, so callers must keep a pair in step. No field is derived,
 * defaulted or validated, and equals and hashCode come from Object, so two instances with
 * identical fields are still unequal.
 */
package cn.com.talrevex.order.center.biz.entity.orders;

import java.util.Date;

/**
 * OrdersBackupEntity subclasses this type, so adding, removing or renaming a field here changes
 * that subclass too.
 */
public class OrdersEntity {

    private Long id;
    private String orderNum;
    private Long developerId;
    private Long appId;
    private Long consumerId;
    private Long itemId;
    private Long appItemId;
    private Long couponId;
    /**
     * type and typeInt are independent: setType leaves typeInt unchanged, so a reader of one may
     * see an old value when only the other was updated.
     */
    private String type;
    private Integer typeInt;
    /**
     * facePrice and actualPrice are int-sized; multiplying or summing many of them in int can pass
     * 2147483647 and wrap negative, so widen to long first.
     */
    private Integer facePrice;
    private Integer actualPrice;
    private Long credits;
    /**
     * quantity is nullable, so an expression such as getActualPrice() * getQuantity() throws
     * NullPointerException if either value is unset.
     */
    private Integer quantity;
    /**
     * bizParams, extraInfo and brief are plain strings; nothing here parses them or checks their
     * format.
     */
    private String bizParams;
    private String status;
    /**
     * errorMessage, failReason and the three error4 strings are each set separately; writing one
     * never copies into the others.
     */
    private String errorMessage;
    private String failReason;
    private String error4Consumer;
    private String error4Developer;
    private String error4Admin;
    private String payStatus;
    private String auditStatus;
    /**
     * A Boolean has three states; if (getAllowInputAgain()) throws NullPointerException when it
     * was never set, while Boolean.TRUE.equals(getAllowInputAgain()) treats null as false.
     */
    private Boolean allowInputAgain;
    private String allowInputTips;
    private Date auditTime;
    private String developerBizId;
    private Long supplierOrderId;
    private Date finishTime;
    private String chargeMode;
    private String brief;
    private String ip;
    private Integer notify;
    private Date lastSendTime;
    private Integer failType;
    /**
     * relationId and relationType are separate, so a relationId without a relationType is
     * accepted.
     */
    private Long relationId;
    private Integer relationType;
    /**
     * Date fields in this class are stored and returned by reference, with no defensive copy in
     * either direction.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Held apart from actualPrice; no code here relates the two values.
     */
    private Integer talrevexActualPrice;
    private String talrevexPayStatus;
    /**
     * subOrderId and subOrderType are set independently, so one can be present without the other.
     */
    private Long subOrderId;
    private String subOrderType;
    private String consumerPayStatus;
    /**
     * consumerPayPrice and consumerPayBackPrice are Long while actualPrice is Integer, so
     * getConsumerPayPrice().equals(getActualPrice()) is false even when both hold 100, because
     * Long.equals rejects an Integer.
     */
    private Long consumerPayPrice;
    private Long consumerPayBackPrice;
    private String flowworkStage;
    /**
     * statusInt, auditStatusInt and payStatusInt are not filled from their String counterparts;
     * each holds only what its setter was given, or null.
     */
    private Integer statusInt;
    private Integer auditStatusInt;
    private Integer payStatusInt;
    /**
     * tableName is only a stored string; nothing in this class reads it to choose anything.
     */
    private String tableName;
    private String extraInfo;
    private Long ambPostsaleOrdersId;
    private String consumerRemark;
    /**
     * salePrice is a Long that may be null, and no relation to facePrice or actualPrice is kept
     * here.
     */
    private Long salePrice;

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

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null, not 0, when typeInt was never set, so int t = getTypeInt() throws
     * NullPointerException in that case.
     */
    public Integer getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(Integer typeInt) {
        this.typeInt = typeInt;
    }

    public Integer getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(Integer facePrice) {
        this.facePrice = facePrice;
    }

    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getBizParams() {
        return bizParams;
    }

    public void setBizParams(String bizParams) {
        this.bizParams = bizParams;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getError4Consumer() {
        return error4Consumer;
    }

    public void setError4Consumer(String error4Consumer) {
        this.error4Consumer = error4Consumer;
    }

    public String getError4Developer() {
        return error4Developer;
    }

    public void setError4Developer(String error4Developer) {
        this.error4Developer = error4Developer;
    }

    public String getError4Admin() {
        return error4Admin;
    }

    public void setError4Admin(String error4Admin) {
        this.error4Admin = error4Admin;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Boolean getAllowInputAgain() {
        return allowInputAgain;
    }

    public void setAllowInputAgain(Boolean allowInputAgain) {
        this.allowInputAgain = allowInputAgain;
    }

    public String getAllowInputTips() {
        return allowInputTips;
    }

    public void setAllowInputTips(String allowInputTips) {
        this.allowInputTips = allowInputTips;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Long getSupplierOrderId() {
        return supplierOrderId;
    }

    public void setSupplierOrderId(Long supplierOrderId) {
        this.supplierOrderId = supplierOrderId;
    }

    /**
     * Returns the stored Date itself; calling setTime on it changes this order's finishTime too.
     */
    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getNotify() {
        return notify;
    }

    public void setNotify(Integer notify) {
        this.notify = notify;
    }

    public Date getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(Date lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public Integer getFailType() {
        return failType;
    }

    public void setFailType(Integer failType) {
        this.failType = failType;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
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

    public Integer getTalrevexActualPrice() {
        return talrevexActualPrice;
    }

    public void setTalrevexActualPrice(Integer talrevexActualPrice) {
        this.talrevexActualPrice = talrevexActualPrice;
    }

    public String getTalrevexPayStatus() {
        return talrevexPayStatus;
    }

    public void setTalrevexPayStatus(String talrevexPayStatus) {
        this.talrevexPayStatus = talrevexPayStatus;
    }

    public Long getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(Long subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSubOrderType() {
        return subOrderType;
    }

    public void setSubOrderType(String subOrderType) {
        this.subOrderType = subOrderType;
    }

    public String getConsumerPayStatus() {
        return consumerPayStatus;
    }

    public void setConsumerPayStatus(String consumerPayStatus) {
        this.consumerPayStatus = consumerPayStatus;
    }

    public Long getConsumerPayPrice() {
        return consumerPayPrice;
    }

    public void setConsumerPayPrice(Long consumerPayPrice) {
        this.consumerPayPrice = consumerPayPrice;
    }

    public Long getConsumerPayBackPrice() {
        return consumerPayBackPrice;
    }

    /**
     * No check against consumerPayPrice is made, so a value larger than it is stored as given.
     */
    public void setConsumerPayBackPrice(Long consumerPayBackPrice) {
        this.consumerPayBackPrice = consumerPayBackPrice;
    }

    public String getFlowworkStage() {
        return flowworkStage;
    }

    public void setFlowworkStage(String flowworkStage) {
        this.flowworkStage = flowworkStage;
    }

    public Integer getStatusInt() {
        return statusInt;
    }

    public void setStatusInt(Integer statusInt) {
        this.statusInt = statusInt;
    }

    public Integer getAuditStatusInt() {
        return auditStatusInt;
    }

    public void setAuditStatusInt(Integer auditStatusInt) {
        this.auditStatusInt = auditStatusInt;
    }

    public Integer getPayStatusInt() {
        return payStatusInt;
    }

    public void setPayStatusInt(Integer payStatusInt) {
        this.payStatusInt = payStatusInt;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Long getAmbPostsaleOrdersId() {
        return ambPostsaleOrdersId;
    }

    public void setAmbPostsaleOrdersId(Long ambPostsaleOrdersId) {
        this.ambPostsaleOrdersId = ambPostsaleOrdersId;
    }

    public String getConsumerRemark() {
        return consumerRemark;
    }

    public void setConsumerRemark(String consumerRemark) {
        this.consumerRemark = consumerRemark;
    }

    public Long getSalePrice() {
        return salePrice;
    }

    /**
     * Accepts any Long, including a negative value or null, without checks.
     */
    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }
}
