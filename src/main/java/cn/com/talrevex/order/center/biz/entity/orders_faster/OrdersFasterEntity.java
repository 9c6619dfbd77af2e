/*
 * Mutable record holding order data, namely order id and number, consumer and app ids, type,
 * brief, account, price, business id, relation type and last send time, next to its own id and
 * timestamps. It keeps the order's creation time in orderGmtCreate apart from its own gmtCreate,
 * and nothing here keeps these values in step with any other record.
 */
package cn.com.talrevex.order.center.biz.entity.orders_faster;

import java.util.Date;

public class OrdersFasterEntity {

    private Long id;
    private Long orderId;
    private Long consumerId;
    private Long appId;
    private String orderNum;
    private String type;
    /**
     * fasterType is an Integer while type is a String; the two are set independently and neither
     * is checked.
     */
    private Integer fasterType;
    private String brief;
    private String account;
    private Integer actualPrice;
    /**
     * The field is spelled developBizId, unlike developerBizId in OrdersEntity, so any mapping
     * between the two by field name has to handle that difference.
     */
    private String developBizId;
    private Integer relationType;
    private Date lastSendTime;
    /**
     * orderGmtCreate and gmtCreate are two separate Dates and setting one never sets the other; a
     * record created today can carry an orderGmtCreate from last week.
     */
    private Date orderGmtCreate;
    private Date gmtCreate;
    private Date gmtModified;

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

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getFasterType() {
        return fasterType;
    }

    public void setFasterType(Integer fasterType) {
        this.fasterType = fasterType;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns a nullable Integer; summing many records' prices in int can pass 2147483647 and
     * overflow, so accumulate in long.
     */
    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getDevelopBizId() {
        return developBizId;
    }

    public void setDevelopBizId(String developBizId) {
        this.developBizId = developBizId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public Date getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(Date lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public Date getOrderGmtCreate() {
        return orderGmtCreate;
    }

    public void setOrderGmtCreate(Date orderGmtCreate) {
        this.orderGmtCreate = orderGmtCreate;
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
}
