/*
 * Mutable bean for one payback record. It ties an order, by both id and number, to an amb
 * sub-order and a pay-channel order, and adds a trade number, refund amount, reason, status,
 * remark and two timestamps. Every field is a boxed type left null until set, and no accessor
 * checks or converts its value. Whoever fills the bean keeps the linked ids consistent.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbAlipayPaybackEntity {

    private Long id;
    /**
     * Refers to a pay-channel order only by id. Nothing here checks that it belongs to the same
     * order as orderId.
     */
    private Long ambPaychannelOrderId;
    private Long ambSubOrderId;
    private Long orderId;
    private String orderNum;
    private String tradeNo;
    /**
     * A whole-number Long. Null differs from a refund of 0, and unboxing a null into long throws
     * NullPointerException.
     */
    private Long refundPrice;
    private String reason;
    /**
     * status and remark take any text, including null, because the setters store it as given.
     */
    private String status;
    private String remark;
    /**
     * The Date objects the caller passes are stored themselves, not copied. Changing such a Date
     * after setting it changes what the getter returns.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAmbPaychannelOrderId() {
        return ambPaychannelOrderId;
    }

    public void setAmbPaychannelOrderId(Long ambPaychannelOrderId) {
        this.ambPaychannelOrderId = ambPaychannelOrderId;
    }

    public Long getAmbSubOrderId() {
        return ambSubOrderId;
    }

    public void setAmbSubOrderId(Long ambSubOrderId) {
        this.ambSubOrderId = ambSubOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Long getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(Long refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
