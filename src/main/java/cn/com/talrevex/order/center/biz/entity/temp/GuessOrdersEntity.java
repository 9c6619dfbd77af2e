/*
 * Carries one guess-order record as a mutable bean: each private field has a getter and setter
 * that read or assign it directly, with no validation or derived values. Every field is a boxed
 * number, String or Date, so any of them stays null until set.
 */
package cn.com.talrevex.order.center.biz.entity.temp;

import java.util.Date;

public class GuessOrdersEntity {

    private Long id;
    private Long appId;
    private Long consumerId;
    /**
     * credits is held as a Long with no range or sign check.
     */
    private Long credits;
    private Long operatingActivityId;
    private String developerBizId;
    private Long talrevexGuessId;
    private Long prizeId;
    /**
     * orderStatus is a plain Integer; the class defines no set of allowed values.
     */
    private Integer orderStatus;
    /**
     * The Date setters and getters store and return the caller's object itself, so changing that
     * Date after setting it also changes this entity.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public Long getOperatingActivityId() {
        return operatingActivityId;
    }

    public void setOperatingActivityId(Long operatingActivityId) {
        this.operatingActivityId = operatingActivityId;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public Long getTalrevexGuessId() {
        return talrevexGuessId;
    }

    public void setTalrevexGuessId(Long talrevexGuessId) {
        this.talrevexGuessId = talrevexGuessId;
    }

    public Long getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Long prizeId) {
        this.prizeId = prizeId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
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
