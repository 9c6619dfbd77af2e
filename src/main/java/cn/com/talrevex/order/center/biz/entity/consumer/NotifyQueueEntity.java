/*
 * Mutable bean for one notify queue entry. It names an app and a consumer, a related record by id
 * and type, a developer business id, an order number, a result flag, an error text, a count and a
 * next time. All fields are boxed and null until set, and the accessors store values as given.
 */
package cn.com.talrevex.order.center.biz.entity.consumer;

import java.util.Date;

public class NotifyQueueEntity {

    private Long id;
    private Long appId;
    private Long consumerId;
    private String partnerUserId;
    /**
     * relationId only makes sense together with relationType. Here relationType is a String,
     * whereas ConsumerExchangeRecordEntity uses an Integer for its relationType.
     */
    private Long relationId;
    private String relationType;
    private String developerBizId;
    private String talrevexOrderNum;
    /**
     * A boxed Boolean: null, true and false are distinct. Testing it directly while null throws
     * NullPointerException.
     */
    private Boolean result;
    /**
     * Free text with no length check, stored as given.
     */
    private String error4developer;
    /**
     * A boxed Integer, so code doing times + 1 on a fresh bean throws NullPointerException until a
     * value is set.
     */
    private Integer times;
    /**
     * The caller's Date is stored, not copied, so mutating that Date later moves nextTime too.
     */
    private Date nextTime;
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

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public String getTalrevexOrderNum() {
        return talrevexOrderNum;
    }

    public void setTalrevexOrderNum(String talrevexOrderNum) {
        this.talrevexOrderNum = talrevexOrderNum;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getError4developer() {
        return error4developer;
    }

    public void setError4developer(String error4developer) {
        this.error4developer = error4developer;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Date getNextTime() {
        return nextTime;
    }

    public void setNextTime(Date nextTime) {
        this.nextTime = nextTime;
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
