package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbPostsaleOrdersEntity {
    /**
     * 订单售后状态 - 待处理
     */
    public static final String POSTSALE_STATUS_WAIT = "wait";
    /**
     * 订单售后状态 - 退款中
     */
    public static final String POSTSALE_STATUS_REFUNDING = "refunding";
    /**
     * 订单售后状态 - 拒绝
     */
    public static final String POSTSALE_STATUS_REJECT = "reject";
    /**
     * 订单售后状态 - 撤销
     */
    public static final String POSTSALE_STATUS_CANCELED = "canceled";
    /**
     * 订单售后状态 - 同意
     */
    public static final String POSTSALE_STATUS_AGREE = "agree";
    /**
     * 订单售后状态 - 退款成功
     */
    public static final String POSTSALE_STATUS_SUCCESS = "success";
    /**
     * 主键
     */
    private Long id;

    /**
     * 售后状态
     */
    private String postsaleStatus;

    /**
     * 订单id
     */
    private Long ordersId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 待售后子订单id
     */
    private Long ambSubOrdersId;

    /**
     * 支付渠道订单ID
     */
    private Long ambPaychannelOrdersId;

    /**
     * 售后金额
     */
    private Long postsaleMoney;

    /**
     * 消费者备注
     */
    private String consumerRemark;

    /**
     * 客服备注
     */
    private String operateRemark;

    /**
     * 售后联系人
     */
    private String contactPerson;

    /**
     * 售后联系人电话
     */
    private String contactPhone;

    /**
     * 客服处理时间
     */
    private Date operateTime;

    /**
     * 完成时间
     */
    private Date finishTime;

    /**
     * 动作日志，以|分隔
     */
    private String operateLog;

    /**
     * 创建日期
     */
    private Date gmtCreate;

    /**
     * 修改日期
     */
    private Date gmtModified;

    /**
     * 主键
     * @return id 主键
     */
    public Long getId() {
        return id;
    }

    /**
     * 主键
     * @param id 主键
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 售后状态
     * @return postsale_status 售后状态
     */
    public String getPostsaleStatus() {
        return postsaleStatus;
    }

    /**
     * 售后状态
     * @param postsaleStatus 售后状态
     */
    public void setPostsaleStatus(String postsaleStatus) {
        this.postsaleStatus = postsaleStatus;
    }

    /**
     * 订单id
     * @return orders_id 订单id
     */
    public Long getOrdersId() {
        return ordersId;
    }

    /**
     * 订单id
     * @param ordersId 订单id
     */
    public void setOrdersId(Long ordersId) {
        this.ordersId = ordersId;
    }

    /**
     * 应用id
     * @return app_id 应用id
     */
    public Long getAppId() {
        return appId;
    }

    /**
     * 应用id
     * @param appId 应用id
     */
    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * 待售后子订单id
     * @return amb_sub_orders_id 待售后子订单id
     */
    public Long getAmbSubOrdersId() {
        return ambSubOrdersId;
    }

    /**
     * 待售后子订单id
     * @param ambSubOrdersId 待售后子订单id
     */
    public void setAmbSubOrdersId(Long ambSubOrdersId) {
        this.ambSubOrdersId = ambSubOrdersId;
    }

    /**
     * 支付渠道订单ID
     * @return amb_paychannel_orders_id 支付渠道订单ID
     */
    public Long getAmbPaychannelOrdersId() {
        return ambPaychannelOrdersId;
    }

    /**
     * 支付渠道订单ID
     * @param ambPaychannelOrdersId 支付渠道订单ID
     */
    public void setAmbPaychannelOrdersId(Long ambPaychannelOrdersId) {
        this.ambPaychannelOrdersId = ambPaychannelOrdersId;
    }

    /**
     * 售后金额
     * @return postsale_money 售后金额
     */
    public Long getPostsaleMoney() {
        return postsaleMoney;
    }

    /**
     * 售后金额
     * @param postsaleMoney 售后金额
     */
    public void setPostsaleMoney(Long postsaleMoney) {
        this.postsaleMoney = postsaleMoney;
    }

    /**
     * 消费者备注
     * @return consumer_remark 消费者备注
     */
    public String getConsumerRemark() {
        return consumerRemark;
    }

    /**
     * 消费者备注
     * @param consumerRemark 消费者备注
     */
    public void setConsumerRemark(String consumerRemark) {
        this.consumerRemark = consumerRemark;
    }

    /**
     * 客服备注
     * @return operate_remark 客服备注
     */
    public String getOperateRemark() {
        return operateRemark;
    }

    /**
     * 客服备注
     * @param operateRemark 客服备注
     */
    public void setOperateRemark(String operateRemark) {
        this.operateRemark = operateRemark;
    }

    /**
     * 售后联系人
     * @return contact_person 售后联系人
     */
    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * 售后联系人
     * @param contactPerson 售后联系人
     */
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * 售后联系人电话
     * @return contact_phone 售后联系人电话
     */
    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * 售后联系人电话
     * @param contactPhone 售后联系人电话
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * 客服处理时间
     * @return operate_time 客服处理时间
     */
    public Date getOperateTime() {
        return operateTime;
    }

    /**
     * 客服处理时间
     * @param operateTime 客服处理时间
     */
    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    /**
     * 完成时间
     * @return finish_time 完成时间
     */
    public Date getFinishTime() {
        return finishTime;
    }

    /**
     * 完成时间
     * @param finishTime 完成时间
     */
    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * 动作日志，以|分隔
     * @return operate_log 动作日志，以|分隔
     */
    public String getOperateLog() {
        return operateLog;
    }

    /**
     * 动作日志，以|分隔
     * @param operateLog 动作日志，以|分隔
     */
    public void setOperateLog(String operateLog) {
        this.operateLog = operateLog;
    }

    /**
     * 创建日期
     * @return gmt_create 创建日期
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 创建日期
     * @param gmtCreate 创建日期
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改日期
     * @return gmt_modified 修改日期
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改日期
     * @param gmtModified 修改日期
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
