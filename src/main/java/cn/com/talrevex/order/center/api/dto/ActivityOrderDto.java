/*
 * Serializable bean for one activity order, tracking for an order number a consumer's credit
 * deduction, credit addition and exchange state within an activity. Three independent Integer
 * status fields each pair with their own constant block, and the Type constants name string values
 * for activityType. RemoteActivityOrderService creates, finds and updates these records, including
 * separate developer biz ids for the consume and add sides.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class ActivityOrderDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps already-serialized instances readable after recompiling, as
     * long as field changes stay compatible.
     */
    private static final long serialVersionUID = -8801951441959764801L;

    /**
     * Values for consumeCreditsStatus: 1 processing, 2 success, 3 fail. There is no not-started
     * value, so a new bean holds null here.
     */
    public static final int ConsumeCreditsProcessing = 1;
    public static final int ConsumeCreditsSuccess = 2;
    public static final int ConsumeCreditsFail = 3;

    /**
     * Values for addCreditsStatus reuse the numbers 1 to 3, so a raw 2 means success in either
     * field; only the field tells them apart.
     */
    public static final int AddCreditsProcessing = 1;
    public static final int AddCreditsSuccess = 2;
    public static final int AddCreditsFail = 3;

    /**
     * Values for exchangeStatus, 0 to 4; unlike the credits statuses this set has an explicit none
     * value of 0, distinct from the null a new bean starts with.
     */
    public static final int ExchangeNone = 0;
    public static final int ExchangeWait = 1;
    public static final int ExchangeSuccess = 2;
    public static final int ExchangeFail = 3;
    public static final int ExchangeOverdue = 4;

    /** 摇一摇类型的活动 */
    public static final String TypeRob = "rob";
    /** 红包游戏类型的活动 */
    public static final String TypeCreditGame = "creditGame";

    /** 指尖抽类型的活动 */
    public static final String TypeLittleGame = "littleGame";

    /** 水滴计划类型的活动 */
    public static final String TypePlugin = "plugin";

    /** 土豪请客类型的活动 */
    public static final String TypeElasticGifts = "elasticGifts";

    /** 签到类型的活动 */
    public static final String TypeSign = "sign";


    private String orderNum;
    private Long consumerId;
    private Long appId;
    private String partnerUserId;
    private Long talrevexActivityId;
    private Long appActivityId;
    /**
     * activityType is a plain String; the Type constants are the named values, but any string is
     * accepted.
     */
    private String activityType;
    /**
     * Credit amounts are Long and may be null; updateAddCredits in the remote service changes
     * addCredits later, given an orderNum and a credit price.
     */
    private Long consumeCredits;
    private Long addCredits;
    /**
     * findOptionIds in the remote service returns option ids for an app, activity and activity
     * type.
     */
    private Long activityOptionId;
    private String activityOptionName;
    private String activityOptionType;
    /**
     * facePrice is held as text, so no arithmetic or range check happens here.
     */
    private String facePrice;
    private Long appItemId;
    private Long itemId;
    private Long gid;
    private String gtype;
    /**
     * Each status field pairs with its own constant block above; being Integer, null means not
     * set.
     */
    private Integer consumeCreditsStatus;
    private Integer addCreditsStatus;
    private Integer exchangeStatus;
    /**
     * ip and couponId are also passed as loose arguments to the remote credits-result methods,
     * where couponId is a String rather than a Long.
     */
    private String ip;
    private Long couponId;
    /**
     * developerBizId and addCreditsDevBizId are updated by separate remote calls, and only the
     * first is searchable, together with appId, through findByDeveloperBizId.
     */
    private String developerBizId;
    private String addCreditsDevBizId;
    /**
     * mainOrderNum can be set after creation through updateMainOrderNum.
     */
    private String mainOrderNum;
    /**
     * Error text is kept in three copies for admin, consumer and developer readers; the remote
     * fail methods pass all three together.
     */
    private String error4admin;
    private String error4consumer;
    private String error4developer;
    /**
     * No constructor sets these timestamps, unlike in OrdersExtraDto, so callers must fill them.
     */
    private Date gmtCreate;
    private Date gmtModified;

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
}
