/*
 * Mutable record holding an account, a face price and a status string against an order id and
 * order number, with app and consumer ids and two timestamps. All fields are boxed and start null;
 * the class keeps no rules between them and computes nothing.
 */
package cn.com.talrevex.order.center.biz.entity.order_process;

import java.util.Date;

public class RechargeOrdersEntity {

    private Long id;
    private Long orderId;
    private String orderNum;
    private Long appId;
    private Long consumerId;
    private String account;
    /**
     * facePrice is an Integer with no unit conversion here, so it carries whatever scale the
     * caller used; unboxing a null value throws NullPointerException.
     */
    private Integer facePrice;
    private String status;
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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(Integer facePrice) {
        this.facePrice = facePrice;
    }

    /**
     * status is a plain String, not an enum, so any text is accepted and comparisons must match it
     * exactly.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
