/*
 * Mutable record that ties extra text values, a user agent string and a transfer string, to an
 * order through orderType and orderId, plus create and modify times. Fields start null and change
 * only through setters, with no checks.
 */
package cn.com.talrevex.order.center.biz.entity.order_extra;

import java.util.Date;

public class OrdersExtraEntity {

    private Long id;
    private String orderType;
    /**
     * orderId is not tied to orderType in code; a caller can set either one alone, leaving the
     * other null.
     */
    private Long orderId;
    private String userAgent;
    private String transfer;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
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
