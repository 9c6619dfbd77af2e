/*
 * Mutable bean linking an order, an app, an amb sub-order, a consumer and an order item, with a
 * type String, a scan time and timestamps. All fields are boxed and null until set. The bean
 * property for the modified time is gmtModifed, as its accessors spell it.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbOrderFastEntity {

    private Long id;
    private Long orderId;
    private Long appId;
    private Long ambSubOrderId;
    /**
     * Free String. The setter accepts any value, including null.
     */
    private String orderFastType;
    /**
     * scanTime is a separate Date from gmtCreate, and the caller's object is stored, not copied.
     */
    private Date scanTime;
    private Date gmtCreate;
    /**
     * getGmtModified does not exist here. JavaBeans tooling finds this property only under the
     * name gmtModifed.
     */
    private Date gmtModifed;
    /**
     * consumerId and ordersItemId are plain Longs with no check against orderId.
     */
    private Long consumerId;
    private Long ordersItemId;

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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getAmbSubOrderId() {
        return ambSubOrderId;
    }

    public void setAmbSubOrderId(Long ambSubOrderId) {
        this.ambSubOrderId = ambSubOrderId;
    }

    public String getOrderFastType() {
        return orderFastType;
    }

    public void setOrderFastType(String orderFastType) {
        this.orderFastType = orderFastType;
    }

    public Date getScanTime() {
        return scanTime;
    }

    public void setScanTime(Date scanTime) {
        this.scanTime = scanTime;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModifed() {
        return gmtModifed;
    }

    public void setGmtModifed(Date gmtModifed) {
        this.gmtModifed = gmtModifed;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getOrdersItemId() {
        return ordersItemId;
    }

    public void setOrdersItemId(Long ordersItemId) {
        this.ordersItemId = ordersItemId;
    }
}
