/*
 * A plain serializable bean with hand-written getters and setters, holding one indexed order row:
 * main order, sub-order and order item ids, app and consumer ids, a type string, a scan time and
 * audit dates. Alongside it sit String constants whose Javadoc names order states (awaiting
 * payment, awaiting receipt, after-sale return steps, shopping-cart orders) and Integer scan
 * spans. The class itself never reads those constants, so callers decide how they are applied to
 * orderFastType and scanTime.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class AmbOrderFastDto implements Serializable {
    /**
     * 待支付订单
     */
    public static final String OrderFastTypeWaitPay = "wait_pay";
    /**
     * 待收货
     */
    public static final String OrderFastTypeWaitReceive = "wait_receive";
    /**
     * 已收货
     */
    public static final String OrderFastTypeReceived = "received";
    /**
     * 待售后
     */
    public static final String OrderFastTypeWaitPostsale = "wait_postsale";
    /**
     * 同意退货审核/待用户寄回(退货，有退货物流)
     */
    public static final String OrderFastTypeAfterAgree = "after_agree";
    /**
     * 同意退货审核/待用户寄回(退货，没有退货物流)
     */
    public static final String OrderFastTypeAfterAgreeNoGoods = "after_agree_no_goods";
    /**
     * 已送达商家(退货，已收货)
     */
    public static final String OrderFastTypeMerchantsReceived = "merchants_received";

    /**
     * 卡词订单待查询
     */
    public static final String OrderFastTypeKachiWaitQuery = "kachi_wait_query";

    /**
     * 最大扫描时间(已结束/已取消，没有售后)
     */
    public static final String OrderFastTypeMaxTime = "max_time";

    /**
     * 购物车订单
     */
    public static final String OrderFastTypeShoppingCart = "shoppingcart";

    /**
     * Integer span values whose unit comes only from the name. Here 60 means days, while
     * ScanTime30Minute below means minutes. Nothing in this class applies them to scanTime.
     */
    public static final Integer ScanTime60Day = 60;

    public static final Integer ScanTime7Day = 7;
    /**
     * Unlike its neighbours, this counts minutes, not days. Treating it as a day count would turn
     * a 30-minute window into a 30-day one.
     */
    public static final Integer ScanTime30Minute = 30;
    public static final Integer ScanTime14Day = 14;

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds while field
     * changes stay compatible. Changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 8795007474497612051L;
    /**
     * 索引id
     */
    private Long id;

    /**
     * 主单id
     */
    private Long orderId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 子单id
     */
    private Long ambSubOrderId;

    /**
     * 类型
     */
    private String orderFastType;

    /**
     * 快速扫描时间(加急时间)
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

    /**
     * 用户id
     */
    private Long consumerId;

    /**
     * 订单详情ID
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

    public void setOrderFastType(String orderFastType) {
        this.orderFastType = orderFastType;
    }

    /**
     * Returns the stored Date instance itself, so a caller that mutates it changes this object's
     * scan time as well.
     */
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

    /**
     * The accessor keeps the gmtModifed spelling, so property-based bean mapping sees the property
     * under that exact name.
     */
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
