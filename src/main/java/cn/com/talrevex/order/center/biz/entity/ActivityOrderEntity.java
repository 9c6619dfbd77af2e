/*
 * Holds one activity order as plain mutable fields, each with a getter and setter. The fields
 * cover who placed the order, the app and activity, credits consumed and added with a status for
 * each, the chosen option and item, error texts for three audiences, timestamps and a suffix. No
 * method does more than read or write its own field. Every field starts out null.
 */
package cn.com.talrevex.order.center.biz.entity;

import java.util.Date;

/**
 * Every field uses a wrapper or reference type, so an unset number reads as null rather than 0,
 * and a caller unboxing getConsumeCredits or getAddCredits must check for null first.
 */
public class ActivityOrderEntity {

    /**
     * Row id; it stays null on a new object until a caller sets it.
     */
    private Long id;

    /**
     * Order number kept as a String, separate from mainOrderNum below; nothing in this class ties
     * the two together.
     */
    private String orderNum;

    private Long consumerId;

    private Long appId;

    private String partnerUserId;

    private Long talrevexActivityId;

    private Long appActivityId;

    private String activityType;

    /**
     * Credits taken from the consumer; the outcome is tracked apart from the amount, in the
     * Integer consumeCreditsStatus.
     */
    private Long consumeCredits;

    /**
     * Credits added, paired with addCreditsStatus and with its own developer biz id in
     * addCreditsDevBizId.
     */
    private Long addCredits;

    private Long activityOptionId;

    private String activityOptionName;

    private String activityOptionType;

    /**
     * Face price is held as a String, not a number, so a caller doing arithmetic on it must parse
     * it first.
     */
    private String facePrice;

    private Long appItemId;

    private Long itemId;

    private Long gid;

    private String gtype;

    /**
     * The three status fields are Integer codes whose values this class neither lists nor checks;
     * any integer, or null, is accepted.
     */
    private Integer consumeCreditsStatus;

    private Integer addCreditsStatus;

    private Integer exchangeStatus;

    private String ip;

    private Long couponId;

    /**
     * Kept apart from addCreditsDevBizId, which pairs by name with addCredits, so the two credit
     * movements can carry different developer biz ids.
     */
    private String developerBizId;

    private String addCreditsDevBizId;

    private String mainOrderNum;

    /**
     * Three error texts split by audience, with a lowercase letter after 4 in the names, matching
     * the error4admin parameter style in OrdersStatusChangeDao.
     */
    private String  error4admin;

    private String error4consumer;

    private String error4developer;

    /**
     * Creation and modification times as java.util.Date, which is mutable; the getters return the
     * same object the field holds, so changing it changes this entity.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Free-form suffix string; nothing in this class derives or validates it.
     */
    private String suffix;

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

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public Long getTalrevexActivityId() {
        return talrevexActivityId;
    }

    public void setTalrevexActivityId(Long talrevexActivityId) {
        this.talrevexActivityId = talrevexActivityId;
    }

    public Long getAppActivityId() {
        return appActivityId;
    }

    public void setAppActivityId(Long appActivityId) {
        this.appActivityId = appActivityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Long getConsumeCredits() {
        return consumeCredits;
    }

    public void setConsumeCredits(Long consumeCredits) {
        this.consumeCredits = consumeCredits;
    }

    public Long getAddCredits() {
        return addCredits;
    }

    public void setAddCredits(Long addCredits) {
        this.addCredits = addCredits;
    }

    public Long getActivityOptionId() {
        return activityOptionId;
    }

    public void setActivityOptionId(Long activityOptionId) {
        this.activityOptionId = activityOptionId;
    }

    public String getActivityOptionName() {
        return activityOptionName;
    }

    public void setActivityOptionName(String activityOptionName) {
        this.activityOptionName = activityOptionName;
    }

    public String getActivityOptionType() {
        return activityOptionType;
    }

    public void setActivityOptionType(String activityOptionType) {
        this.activityOptionType = activityOptionType;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    /**
     * Returns the stored Integer as is, null included, so comparing it with == against another
     * Integer is not a value comparison.
     */
    public Integer getConsumeCreditsStatus() {
        return consumeCreditsStatus;
    }

    public void setConsumeCreditsStatus(Integer consumeCreditsStatus) {
        this.consumeCreditsStatus = consumeCreditsStatus;
    }

    public Integer getAddCreditsStatus() {
        return addCreditsStatus;
    }

    public void setAddCreditsStatus(Integer addCreditsStatus) {
        this.addCreditsStatus = addCreditsStatus;
    }

    public Integer getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(Integer exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public String getAddCreditsDevBizId() {
        return addCreditsDevBizId;
    }

    public void setAddCreditsDevBizId(String addCreditsDevBizId) {
        this.addCreditsDevBizId = addCreditsDevBizId;
    }

    public String getMainOrderNum() {
        return mainOrderNum;
    }

    public void setMainOrderNum(String mainOrderNum) {
        this.mainOrderNum = mainOrderNum;
    }

    public String getError4admin() {
        return error4admin;
    }

    public void setError4admin(String error4admin) {
        this.error4admin = error4admin;
    }

    public String getError4consumer() {
        return error4consumer;
    }

    public void setError4consumer(String error4consumer) {
        this.error4consumer = error4consumer;
    }

    public String getError4developer() {
        return error4developer;
    }

    public void setError4developer(String error4developer) {
        this.error4developer = error4developer;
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

    public String getSuffix() {
        return suffix;
    }

    /**
     * Stores the value as given, with no trimming or null check, like every setter here.
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

}
