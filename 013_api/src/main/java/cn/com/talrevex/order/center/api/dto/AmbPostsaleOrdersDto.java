/*
 * Carries one after-sale request between services as a plain data holder. It links an order, its
 * sub-order, its pay-channel order and an app, and records the requested amount, both parties'
 * remarks, contact details, a status string, a log text and the reply, finish, create and modify
 * times. Named constants give the six status strings. Every other member only stores or returns a
 * field, with no checks, defaults or derived values.
 */
package cn.com.talrevex.order.center.api.dto;

import java.util.Date;

/**
 * Inherits whatever fields and behaviour BaseDto declares; every field declared here starts out
 * null, since all of them are object types.
 */
public class AmbPostsaleOrdersDto extends BaseDto {
    /**
     * Fixed serialization version, so instances written before a field is added can still be read;
     * changing it breaks reading those instances.
     */
    private static final long serialVersionUID = -3381607498223014337L;
    /** 售后中 **/
    public static final String POSTSALE_STATUS_WAIT="wait";
    /** 退款中 **/
    public static final String POSTSALE_STATUS_REFUNDING="refunding";
    /** 已拒绝 **/
    public static final String POSTSALE_STATUS_REJECT="reject";
    /** 已撤销 **/
    public static final String POSTSALE_STATUS_CANCELED="canceled";
    /** 等待退款 **/
    public static final String POSTSALE_STATUS_AGREE="agree";
    /** 已退款 **/
    public static final String POSTSALE_STATUS_SUCCESS="success";

    /** 售后身份证ID **/
    private Long id;
    /** 售后状态 wait=售后中;refunding=等待退款；reject=已拒绝;success=已退款;canceled=已撤销 **/
    private String postsaleStatus;
    /** 订单ID **/
    private Long ordersId;
    /** 应用ID **/
    private Long appId;
    /** 子订单ID **/
    private Long ambSubOrdersId;
    /** 支付渠道订单ID **/
    private Long ambPaychannelOrdersId;
    /** 售后金额 **/
    private Long postsaleMoney;
    /** 消费者备注 **/
    private String consumerRemark;
    /** 操作人备注 **/
    private String operateRemark;
    /** 联系人 **/
    private String contactPerson;
    /** 联系手机 **/
    private String contactPhone;
    /** 回复时间 **/
    private Date operateTime;
    /** 完成时间**/
    private Date finishTime;
    /** 日志 **/
    private String operateLog;
    /** 创建时间 **/
    private Date gmtCreate;
    /** 修改时间 **/
    private Date gmtModified;

//    冗余字段
    /** 消费者ID **/
    private String partnerUserId;
    /**
     * itemTitle and partnerUserId are stored alongside the linked order, but nothing here ties
     * them to ordersId, so the code filling this DTO must keep them consistent.
     */
    private String itemTitle;// 商品名称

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
     * Accepts any string, including null or a value outside the six status constants; compare
     * against those constants with equals, because a deserialized status is a different String
     * object.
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
     * Stores the amount as given: null, zero or negative values are not rejected here, and the
     * unit is whatever the caller uses.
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

    /**
     * Date fields keep the caller's object itself, and getters hand back that same object, so
     * changing it afterwards also changes this DTO.
     */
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
}
