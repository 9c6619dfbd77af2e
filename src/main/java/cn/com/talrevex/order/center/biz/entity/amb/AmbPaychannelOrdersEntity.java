/*
 * Mutable bean for one pay-channel order. It links a developer, an app, an order and an amb
 * sub-order, and carries status and channel type, the consumer's amount, order and trade numbers,
 * refund data, a source, a fee and three dates. Every field is boxed and null until set, and the
 * accessors only assign and return. Amounts, statuses and links are not checked against one
 * another here.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbPaychannelOrdersEntity {

    private Long id;
    private Long developerId;
    private Long appId;
    /**
     * The plural names ordersId and ambSubOrdersId differ from orderId and ambSubOrderId in the
     * other amb beans. Name-based mapping must use these spellings.
     */
    private Long ordersId;
    private Long ambSubOrdersId;
    private String status;
    /**
     * paychannelType is a String while subPaychannelType is an Integer, so the two are compared
     * and stored differently.
     */
    private String paychannelType;
    private Integer subPaychannelType;
    /**
     * consumerMoney, refundPrice and fee are separate Longs. Nothing here computes one from
     * another or checks that a refund stays within the amount paid.
     */
    private Long consumerMoney;
    private String orderNum;
    private String tradeNum;
    private Long refundPrice;
    /**
     * refundStatus is a free String, kept apart from status, and either can change without the
     * other.
     */
    private String refundStatus;
    private String ordersSource;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * A null refundSucceedTime just means it was never set. Nothing ties it to refundStatus.
     */
    private Date refundSucceedTime;
    private Long fee;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(Long ordersId) {
        this.ordersId = ordersId;
    }

    public Long getAmbSubOrdersId() {
        return ambSubOrdersId;
    }

    public void setAmbSubOrdersId(Long ambSubOrdersId) {
        this.ambSubOrdersId = ambSubOrdersId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaychannelType() {
        return paychannelType;
    }

    public void setPaychannelType(String paychannelType) {
        this.paychannelType = paychannelType;
    }

    public Integer getSubPaychannelType() {
        return subPaychannelType;
    }

    public void setSubPaychannelType(Integer subPaychannelType) {
        this.subPaychannelType = subPaychannelType;
    }

    public Long getConsumerMoney() {
        return consumerMoney;
    }

    public void setConsumerMoney(Long consumerMoney) {
        this.consumerMoney = consumerMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public Long getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(Long refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getOrdersSource() {
        return ordersSource;
    }

    public void setOrdersSource(String ordersSource) {
        this.ordersSource = ordersSource;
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

    public Date getRefundSucceedTime() {
        return refundSucceedTime;
    }

    public void setRefundSucceedTime(Date refundSucceedTime) {
        this.refundSucceedTime = refundSucceedTime;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }
}
