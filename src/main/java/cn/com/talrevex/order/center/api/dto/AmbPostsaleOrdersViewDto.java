/*
 * Holds one after-sale record for transfer between layers: identifiers, an amount, remarks,
 * contact details, timestamps and display fields such as order number and app name. Every setter
 * stores its argument as given and every getter returns the stored reference, with no validation,
 * defaulting or conversion, so any field never set reads back as null. The string constants supply
 * channel and status values, but nothing in the class checks stored fields against them.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class AmbPostsaleOrdersViewDto implements Serializable {

    /**
     * Fixed serialization id; changing it makes streams written with the current value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5707988194527343241L;

    /**
     * Channel and status constants are plain strings, so callers must compare them with equals;
     * none of them is referenced inside this class.
     */
    public static final String ChannelAlipay = "alipay";
    public static final String ChannelWeixin = "weixin";

    //等待处理
    public static final String PostStatusWait = "wait";
    //退款处理中
    public static final String PostStatusRefunding = "refunding";
    //售后申请已拒绝
    public static final String PostStatusReject = "reject";
    //售后申请已取消
    public static final String PostStatusCanceled = "canceled";
    //处理中
    public static final String PostStatusAgree = "agree";
    //售后申请已完成
    public static final String PostStatusSuccess = "success";

    private Long id;
    /**
     * Stored as a free string; a value outside the PostStatus constants, or null, is accepted
     * unchanged.
     */
    private String postsaleStatus;
    private Long ordersId;
    private Long appId;
    private Long ambSubOrdersId;
    private Long ambPaychannelOrdersId;
    /**
     * Boxed Long, so null means not set, and unboxing an unset value into a long throws
     * NullPointerException; the same holds for expressPrice and dlpSalePrice.
     */
    private Long postsaleMoney;
    private String consumerRemark;
    private String operateRemark;
    private String contactPerson;
    private String contactPhone;
    /**
     * Date objects are mutable and kept by reference, so a caller that changes the instance
     * returned by a getter changes this record too; this applies to every Date field here.
     */
    private Date operateTime;
    private Date finishTime;
    /**
     * Held as one String; nothing here appends to it, so each set replaces the whole log.
     */
    private String operateLog;
    private Date gmtCreate;
    private Date gmtModified;
    // 订单单号
    private String orderNum;
    // 应用名称
    private String appName;
    // 快递费用
    private Long expressPrice;

    // 销售价
    private Long dlpSalePrice;
    // 支付类型
    private String paychannelType;
    // 快递费用退还状态
    private String paybackMoneyStatus;

    /**
     * Accessors for the fields declared after gmtModified come first; each pair only assigns or
     * returns, so the order in which fields are set has no effect on the result.
     */
    public String getPaybackMoneyStatus() {
        return paybackMoneyStatus;
    }

    public void setPaybackMoneyStatus(String paybackMoneyStatus) {
        this.paybackMoneyStatus = paybackMoneyStatus;
    }

    public Long getDlpSalePrice() {
        return dlpSalePrice;
    }

    public void setDlpSalePrice(Long dlpSalePrice) {
        this.dlpSalePrice = dlpSalePrice;
    }

    public String getPaychannelType() {
        return paychannelType;
    }

    public void setPaychannelType(String paychannelType) {
        this.paychannelType = paychannelType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(Long expressPrice) {
        this.expressPrice = expressPrice;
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

    /**
     * Returns the amount exactly as set; no sum with expressPrice or any other amount is computed
     * here.
     */
    public Long getPostsaleMoney() {
        return postsaleMoney;
    }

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
}
