/*
 * After-sale order record linking a sub-order, parent order, pay-channel order and order item to
 * an app, a supplier and a third-party user. The POSTSALE_STATUS_* strings are the values
 * postsaleStatus takes, and each of them equals a code in AmbPostSalesStatusEnum, so a stored
 * status can be turned into that enum with ofValue. Money is a Long in fen, credits are a separate
 * Long, and NEW_VERSION is the version value that marks newer records. Each field has a plain
 * getter and setter with no validation.
 */
package cn.com.talrevex.order.center.api.dto;

import java.util.Date;

public class AmbPostsaleOrdersDto extends BaseDto {

    /**
     * Declared for this subclass's own serialized form. Changing it makes earlier serialized
     * after-sale records unreadable.
     */
    private static final long serialVersionUID = -3381607498223014337L;

    /*待售后*/
    public static final String POSTSALE_STATUS_WAIT = "wait";
    /*待用户寄回*/
    public static final String POSTSALE_STATUS_AGREE = "agree";
    /*待商家验货*/
    public static final String POSTSALE_STATUS_MERCHANTS_RECEIVED = "merchants_received";
    /*退款中*/
    public static final String POSTSALE_STATUS_REFUNDING = "refunding";
    /*售后拒绝*/
    public static final String POSTSALE_STATUS_REJECT = "reject";
    /*售后取消*/
    public static final String POSTSALE_STATUS_CANCELED = "canceled";
    /*售后成功*/
    public static final String POSTSALE_STATUS_SUCCESS = "success";
    /*新数据版本号*/
    public static final Integer NEW_VERSION = 1;

    /**
     * id
     */
    private Long id;

    /**
     * 售后状态
     */
    private String postsaleStatus;

    /**
     * 父订单id
     */
    private Long ordersId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 子订单id
     */
    private Long ambSubOrdersId;

    /**
     * 渠道订单id
     */
    private Long ambPaychannelOrdersId;

    /**
     * 售后金额 单位为分
     */
    private Long postsaleMoney;

    /**
     * 消费者备注
     */
    private String consumerRemark;

    /**
     * 操作备注
     */
    private String operateRemark;

    /**
     * 售后联系人
     */
    private String contactPerson;

    /**
     * 售后手机号
     */
    private String contactPhone;

    /**
     * 售后图的url,多个逗号隔开
     */
    private String pictureUrls;

    /**
     * 售后最近一次操作时间
     */
    private Date operateTime;

    /**
     * 售后完结时间
     */
    private Date finishTime;

    /**
     * 操作日志
     */
    private String operateLog;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 第三方用户id
     */
    private String partnerUserId;

    /**
     * 商品title
     */
    private String itemTitle;

    /**
     * 售后订单号
     */
    private Long postsaleOrderNum;

    /**
     * 流水id
     */
    private Long ordersItemId;

    /**
     * 商家id
     */
    private Long supplierInfoId;

    /**
     * 售后类型 0. 仅退款，1: 退货退款
     */
    private Integer postsaleType;

    /**
     * 售后积分
     */
    private Long postsaleCredits;

    /**
     * 数据版本号
     */
    private Integer version;

    /**
     * 用户发起售后原因
     */
    private String postsaleReason;

    public String getPostsaleReason() {
        return postsaleReason;
    }

    public void setPostsaleReason(String postsaleReason) {
        this.postsaleReason = postsaleReason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPostsaleStatus() {
        return postsaleStatus;
    }

    /**
     * Holds one of the POSTSALE_STATUS_* strings. AmbPostSalesStatusEnum.ofValue maps "agree" to
     * POSTSALE_STATUS_AGREE, but it throws UnsupportedOperationException for null or for any
     * string outside its codes.
     */
    public void setPostsaleStatus(String postsaleStatus) {
        this.postsaleStatus = postsaleStatus;
    }

    public Long getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(Long ordersId) {
        this.ordersId = ordersId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getAmbSubOrdersId() {
        return ambSubOrdersId;
    }

    public void setAmbSubOrdersId(Long ambSubOrdersId) {
        this.ambSubOrdersId = ambSubOrdersId;
    }

    public Long getAmbPaychannelOrdersId() {
        return ambPaychannelOrdersId;
    }

    public void setAmbPaychannelOrdersId(Long ambPaychannelOrdersId) {
        this.ambPaychannelOrdersId = ambPaychannelOrdersId;
    }

    public Long getPostsaleMoney() {
        return postsaleMoney;
    }

    /**
     * Amount is in fen, hundredths of a yuan, so 1999 means 19.99. Keeping it a whole Long avoids
     * fractional rounding when amounts are summed.
     */
    public void setPostsaleMoney(Long postsaleMoney) {
        this.postsaleMoney = postsaleMoney;
    }

    public String getConsumerRemark() {
        return consumerRemark;
    }

    public void setConsumerRemark(String consumerRemark) {
        this.consumerRemark = consumerRemark;
    }

    public String getOperateRemark() {
        return operateRemark;
    }

    public void setOperateRemark(String operateRemark) {
        this.operateRemark = operateRemark;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getOperateLog() {
        return operateLog;
    }

    /**
     * The operation log is one string. This class sets no format for how separate entries are
     * joined inside it.
     */
    public void setOperateLog(String operateLog) {
        this.operateLog = operateLog;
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

    /**
     * Unlike the Long ids elsewhere, the third-party user id is a String, so it can keep whatever
     * form the third party uses.
     */
    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getPictureUrls() {
        return pictureUrls;
    }

    /**
     * Several picture URLs share one string, separated by commas, so "a.jpg,b.jpg" holds two.
     * Readers must split it themselves.
     */
    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public Long getPostsaleOrderNum() {
        return postsaleOrderNum;
    }

    /**
     * The after-sale order number is its own Long, separate from the row id held in id.
     */
    public void setPostsaleOrderNum(Long postsaleOrderNum) {
        this.postsaleOrderNum = postsaleOrderNum;
    }

    public Long getOrdersItemId() {
        return ordersItemId;
    }

    public void setOrdersItemId(Long ordersItemId) {
        this.ordersItemId = ordersItemId;
    }

    public Long getSupplierInfoId() {
        return supplierInfoId;
    }

    public void setSupplierInfoId(Long supplierInfoId) {
        this.supplierInfoId = supplierInfoId;
    }

    public Integer getPostsaleType() {
        return postsaleType;
    }

    /**
     * 0 means refund only and 1 means return and refund. Other numbers, or null, are not rejected
     * here.
     */
    public void setPostsaleType(Integer postsaleType) {
        this.postsaleType = postsaleType;
    }

    public Long getPostsaleCredits() {
        return postsaleCredits;
    }

    /**
     * Credit amount for this after-sale, a separate quantity from the fen amount in postsaleMoney.
     */
    public void setPostsaleCredits(Long postsaleCredits) {
        this.postsaleCredits = postsaleCredits;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Compare with NEW_VERSION (1) to tell newer records from others, whose version may be another
     * number or null. Use equals, since both sides are Integer objects.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }
}
