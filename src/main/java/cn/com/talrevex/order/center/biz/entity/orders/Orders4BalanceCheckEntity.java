/*
 * Mutable record of order ids and number, app, developer and consumer ids, two price columns,
 * three status strings, a finish time and two timestamps. The pairs actualPrice with
 * talrevexActualPrice and payStatus with talrevexPayStatus sit side by side and are never compared
 * or synced inside the class, so any matching between them is done by the caller.
 */
package cn.com.talrevex.order.center.biz.entity.orders;

import java.util.Date;

public class Orders4BalanceCheckEntity {

    private Long id;
    private String orderNum;
    private Long appId;
    private Long developerId;
    private Long consumerId;
    /**
     * actualPrice and talrevexActualPrice are separate boxed Integers and either can be null while
     * the other is set; compare them with equals, since for example two Integers of 1000 are
     * unequal under == but equal under equals.
     */
    private Integer actualPrice;
    private Integer talrevexActualPrice;
    private String payStatus;
    private String talrevexPayStatus;
    private String status;
    private Date finishTime;
    private Date gmtCreate;
    private Date gmtModified;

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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Integer getTalrevexActualPrice() {
        return talrevexActualPrice;
    }

    public void setTalrevexActualPrice(Integer talrevexActualPrice) {
        this.talrevexActualPrice = talrevexActualPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getTalrevexPayStatus() {
        return talrevexPayStatus;
    }

    public void setTalrevexPayStatus(String talrevexPayStatus) {
        this.talrevexPayStatus = talrevexPayStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * finishTime starts null and is set only through its setter, so a null value means it was
     * never assigned.
     */
    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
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
