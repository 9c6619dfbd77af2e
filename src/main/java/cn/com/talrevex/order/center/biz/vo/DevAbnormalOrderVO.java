/*
 * Holds one abnormal-order record for display, carrying order identity and relation type, the
 * third-party order number, product code, the partner's user ID and the numeric consumer ID, the
 * creation time, exchanged content, activity name, exchange status, the error reason and lottery
 * source details. Every field starts null and is read and written only through its own getter and
 * setter. No setter validates its input, no field depends on another, and calls may come in any
 * order.
 */
package cn.com.talrevex.order.center.biz.vo;

import java.util.Date;

public class DevAbnormalOrderVO {
    //订单id
    private Long orderId;
    //关联类型
    private Integer relationType;
    /**
     * 第三方订单号
     */
    private String orderNum;

    /**
     * 商品编号
     */
    private String supplierBizId;

    /**
     * 消费者ID
     */
    private String partnerUserId;
    //用户id
    private Long consumerId;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 兑出内容
     */
    private String exchangeContent;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 兑换订单状态
     */
    private String exchangeStatus;

    /**
     * 异常原因
     */
    private String error4Develop;

    /**
     * 抽奖来源类型
     */
    private Integer lotteryType;
    /**
     * 抽奖来源标记
     */
    private String lotteryCome;

    public Long getOrderId() {
        return orderId;
    }

    /**
     * Accepts null, since orderId is a Long wrapper, so a record can exist without an order ID.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * May return null when no relation type was set; unboxing it to an int would throw
     * NullPointerException.
     */
    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSupplierBizId() {
        return supplierBizId;
    }

    public void setSupplierBizId(String supplierBizId) {
        this.supplierBizId = supplierBizId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this record's creation time.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * here.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getExchangeContent() {
        return exchangeContent;
    }

    public void setExchangeContent(String exchangeContent) {
        this.exchangeContent = exchangeContent;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(String exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public String getError4Develop() {
        return error4Develop;
    }

    public void setError4Develop(String error4Develop) {
        this.error4Develop = error4Develop;
    }

    /**
     * Like relationType, this Integer may be null, so check it before unboxing.
     */
    public Integer getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(Integer lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getLotteryCome() {
        return lotteryCome;
    }

    public void setLotteryCome(String lotteryCome) {
        this.lotteryCome = lotteryCome;
    }

    /**
     * consumerId is a numeric Long, unlike the String partnerUserId, and the two are set
     * independently.
     */
    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }
}
