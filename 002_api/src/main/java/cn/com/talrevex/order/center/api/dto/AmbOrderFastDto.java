/*
 * Serializable carrier for a quick-lookup order record that ties a parent order, sub-order and
 * order item to an app, a consumer, a fast-type label and a scan time. The string constants name
 * the fast types and the Integer constants give scan windows. Each field has a plain getter and
 * setter with no checks, so callers must keep to those values themselves.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class AmbOrderFastDto implements Serializable {
    /*待付款*/
    public static final String OrderFastTypeWaitPay = "wait_pay";
    /*待收货*/
    public static final String OrderFastTypeWaitReceive = "wait_receive";
    /*已收货*/
    public static final String OrderFastTypeReceived = "received";
    /*售后待处理*/
    public static final String OrderFastTypeWaitPostsale = "wait_postsale";
    /*售后待寄回*/
    public static final String OrderFastTypeAfterAgree = "after_agree";
    /*售后待验货*/
    public static final String OrderFastTypeMerchantsReceived = "merchants_received";
    /*退款处理中*/
    public static final String OrderFastTypeMaxTime = "max_time";
    /*购物车*/
    public static final String OrderFastTypeShoppingCart = "shoppingcart";

    /**
     * Scan windows are bare Integers and the value carries no unit. Only the name, such as
     * ScanTime30Minute against ScanTime14Day, tells minutes from days, so code using them must
     * apply the matching time unit itself.
     */
    public static final Integer ScanTime60Day = 60;

    public static final Integer ScanTime7Day = 7;

    public static final Integer ScanTime30Minute = 30;
    public static final Integer ScanTime14Day = 14;
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized instances
     * of this class unreadable.
     */
    private static final long serialVersionUID = 8795007474497612051L;

    /**
     * id
     */
    private Long id;

    /**
     * 父订单id
     */
    private Long orderId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 子订单id
     */
    private Long ambSubOrderId;

    /**
     * 订单状态
     */
    private String orderFastType;

    /**
     * 扫描时间
     */
    private Date scanTime;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModifed;

    /*
    开发者用户ID
    * */
    private Long consumerId;

    /**
     * 流水id
     */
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

    /**
     * Accepts any string. The OrderFastType* constants above, such as "wait_pay", are the intended
     * values, but a string outside them is stored as is.
     */
    public void setOrderFastType(String orderFastType) {
        this.orderFastType = orderFastType;
    }

    public Date getScanTime() {
        return scanTime;
    }

    /**
     * Stores the passed Date reference itself, not a copy. Mutating that Date afterwards also
     * changes this object's scan time.
     */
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
