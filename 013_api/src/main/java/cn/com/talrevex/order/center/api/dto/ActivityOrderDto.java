/*
 * Holds one activity order as a serializable set of fields that other code fills and reads through
 * plain getters and setters, with no logic between them. Three separate status fields track the
 * credit deduction, the credit addition and the exchange result, and each is meant to take one of
 * the int codes declared below. The string codes name order types. No setter checks a value
 * against these codes, so any Integer, String or null passes through unchanged. Keeping the fields
 * consistent with each other is left to the callers.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class ActivityOrderDto implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes; changing it makes
     * Java deserialization reject data written under the old value.
     */
    private static final long serialVersionUID = -8801951441959764801L;
    //消积分状态
    public static final int ConsumeCreditsProcessing = 1;
    /**
     * The consume-credits codes reuse the numbers 1 to 3, and so do the add-credits codes below,
     * so a bare value of 2 means success only once it is known which status field it came from.
     */
    public static final int ConsumeCreditsSuccess = 2;
    public static final int ConsumeCreditsFail = 3;
    //加积分状态
    public static final int AddCreditsProcessing = 1;
    /**
     * These carry the same values as the consume-credits codes above, so ConsumeCreditsSuccess ==
     * AddCreditsSuccess is true and the two sets cannot be told apart by value alone.
     */
    public static final int AddCreditsSuccess = 2;
    public static final int AddCreditsFail = 3;
    //兑换结果状态
    public static final int ExchangeNone = 0;
    /**
     * ExchangeNone is the stored code 0, which is not the same as a null exchangeStatus; the field
     * is a boxed Integer that stays null until set, and unboxing null to compare with these ints
     * throws NullPointerException.
     */
    public static final int ExchangeWait = 1;
    public static final int ExchangeSuccess = 2;
    public static final int ExchangeFail = 3;
    public static final int ExchangeOverdue = 4;
    //订单类型
    public static final String TypeRob = "rob";
    /**
     * The order type codes are plain strings, so compare them with equals rather than ==; nothing
     * in this class limits activityType or activityOptionType to these values.
     */
    public static final String TypeCreditGame = "creditGame";
    public static final String TypeLittleGame = "littleGame";
    public static final String TypePlugin = "plugin";
    public static final String TypeElasticGifts = "elasticGifts";

    //订单号
    private String orderNum;
    //用户id
    private Long consumerId;
    //开发者id
    private Long appId;
    //第三方兑吧的uid
    private String partnerUserId;
    //活动id
    private Long talrevexActivityId;
    //开发者的活动id
    private Long appActivityId;
    //活动类型
    private String activityType;
    //消耗的积分点数
    private Long consumeCredits;
    //添加的积分点数
    private Long addCredits;
    //活动类型表id
    private Long activityOptionId;
    //活动描述
    private String activityOptionName;
    //活动类型
    private String activityOptionType;
    //活动订单描述
    private String facePrice;
    //开发者端商品编号
    private Long appItemId;
    //兑吧商品编号
    private Long itemId;
    //g_id
    private Long gid;
    //g_type
    private String gtype;
    //消积分状态
    private Integer consumeCreditsStatus;
    //加积分状态
    private Integer addCreditsStatus;
    //兑换结果状态
    private Integer exchangeStatus;

    /**
     * Stored exactly as given; the class neither parses nor checks the address format.
     */
    private String ip;

    private Long couponId;

    private String developerBizId;

    /**
     * This is a second developer business id, held apart from developerBizId; setting one never
     * changes the other.
     */
    private String addCreditsDevBizId;

    private String mainOrderNum;

    /**
     * Three error texts are kept, one per audience, each with its own setter, so writing one
     * leaves the other two as they were, or null if they were never set.
     */
    private String error4admin;

    private String error4consumer;

    private String error4developer;

    /**
     * Date is mutable, and the getters and setters below pass the same object through without
     * copying, so a change to a returned Date also changes this DTO.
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

    /**
     * Returns the boxed value, which may be null; check for null or use equals before comparing
     * with ConsumeCreditsSuccess and the other int codes.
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

    /**
     * For example, after setExchangeStatus(ExchangeOverdue) this returns 4, while on a freshly
     * built object it returns null rather than ExchangeNone.
     */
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
