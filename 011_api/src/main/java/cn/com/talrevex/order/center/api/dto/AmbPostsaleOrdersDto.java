/*
 * Holds one after-sale request against an order as a serializable transfer object: its status,
 * refund amount, buyer and operator remarks, contact details, picture URLs and timestamps, linked
 * to the order, app, sub-order and pay channel order by their IDs. The POSTSALE_STATUS_* constants
 * give the status strings, but nothing here checks them, and every accessor simply reads or writes
 * its own field. Because the class extends BaseDto, it also inherits whatever state and behaviour
 * that parent has.
 */
package cn.com.talrevex.order.center.api.dto;

import java.util.Date;

public class AmbPostsaleOrdersDto extends BaseDto {
    /**
     * Pins the serialization identity, so changing this number makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3381607498223014337L;

    /** 售后状态-订单初始状态[待售后] **/
    public static final String POSTSALE_STATUS_WAIT = "wait";

    /** 售后状态-商户已同意退款，售后中 **/
    public static final String POSTSALE_STATUS_REFUNDING = "refunding";

    /** 售后状态-无售后 **/
    public static final String POSTSALE_STATUS_REJECT = "reject";

    /** 售后状态-用户已经主动取消售后 **/
    public static final String POSTSALE_STATUS_CANCELED = "canceled";

    /** 售后状态-商户同意退货退款 **/
    public static final String POSTSALE_STATUS_AGREE = "agree";

    /** 售后状态-售后完成，成功 **/
    public static final String POSTSALE_STATUS_SUCCESS = "success";

    /**
     * 主键ID
     ***/
    private Long id;

    /**
     * 商户售后状态（wait:待商户处理;refunding：售后中;agree：商户同意退货退款,success:售后完成;canceled:用户自己申请售后后主动取消售后申请,reject:无售后，商户拒绝了用户的申请）
     ***/
    private String postsaleStatus;

    /**
     * 兑吧订单ID
     ***/
    private Long ordersId;

    /**
     * 应用ID
     ***/
    private Long appId;

    /**
     * 第三方子订单ID
     ***/
    private Long ambSubOrdersId;

    /**
     * 第三方支付订单ID
     ***/
    private Long ambPaychannelOrdersId;

    /**
     * 售后金额
     ***/
    private Long postsaleMoney;

    /**
     * 用户申请售后时留下的备注
     ***/
    private String consumerRemark;

    /**
     * 开发者对该订单的备注
     ***/
    private String operateRemark;

    /**
     * 联系人
     ***/
    private String contactPerson;

    /**
     * 联系人电话
     ***/
    private String contactPhone;

    /**
     * 售后详情jsonArray格式存储图片地址，便于直接展示给前端
     ***/
    private String pictureUrls;

    /**
     * 处理时间
     ***/
    private Date operateTime;

    /**
     * 售后完成时间
     ***/
    private Date finishTime;

    /**
     * 售后处理的日志记录
     ***/
    private String operateLog;

    /**
     * 创建时间
     ***/
    private Date gmtCreate;

    /**
     * 更新时间
     ***/
    private Date gmtModified;

    /**
     * 合作方用户ID
     ***/
    private String partnerUserId;

    /**
     * 商品标题
     ***/
    private String itemTitle;

    /**
     *  GET SET方法
     */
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
     * Stores the value without checking it, so callers must pass one of the POSTSALE_STATUS_*
     * strings exactly; a variant such as "Success" would not equal POSTSALE_STATUS_SUCCESS.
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
     * Accepts any Long, including null or negative values, and no bound against the paid amount is
     * enforced here.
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

    /**
     * Not tied to postsaleStatus: setting the status to success does not fill this timestamp, so a
     * caller has to set both.
     */
    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getOperateLog() {
        return operateLog;
    }

    /**
     * Replaces the whole log string rather than appending to it, so a caller that adds an entry
     * must read the log, extend it and write it back.
     */
    public void setOperateLog(String operateLog) {
        this.operateLog = operateLog;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Nothing here stamps the current time, so gmtCreate and gmtModified hold whatever the caller
     * supplies, null included.
     */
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

    public String getPictureUrls() {
        return pictureUrls;
    }

    /**
     * Kept as raw JSON array text with no parsing or validation, so a malformed string reaches
     * readers unchanged.
     */
    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }
}
