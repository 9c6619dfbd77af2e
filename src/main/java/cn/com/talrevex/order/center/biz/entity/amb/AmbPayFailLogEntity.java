/*
 * Mutable bean logging a failed payment for an order: the order id and number, a pay-channel order
 * id, a trade number, an amount, a reason and timestamps. All fields are boxed, start null and are
 * stored without checks.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbPayFailLogEntity {

    private Long id;
    private Long orderId;
    private String orderNum;
    /**
     * A pay-channel order is referenced by id only. Nothing here checks it against orderId.
     */
    private Long ambPaychannelOrderId;
    /**
     * The property is tradeNum, while AmbAlipayPaybackEntity calls its trade number tradeNo. Code
     * that copies between the two must map the names by hand.
     */
    private String tradeNum;
    /**
     * Boxed Long, so reading it as a long while unset throws NullPointerException.
     */
    private Long payMoney;
    private String reason;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getAmbPaychannelOrderId() {
        return ambPaychannelOrderId;
    }

    public void setAmbPaychannelOrderId(Long ambPaychannelOrderId) {
        this.ambPaychannelOrderId = ambPaychannelOrderId;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public Long getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Long payMoney) {
        this.payMoney = payMoney;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
