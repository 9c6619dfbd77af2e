/*
 * Carries one sub-order row as a serializable set of fields with plain getters and setters and no
 * logic. It combines the sub-order's own ship and settle status with fields that the field
 * comments mark as taken from the main order, so one object describes both levels. The status and
 * source fields are free strings meant to hold the constants declared in the class. No setter
 * checks them, so a typo or a null is stored as given.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * The ship, settle and source codes are lower-case strings compared by content. Calling them from
 * the constant, as SubOrdersShipStatusShipped.equals(shipStatus), stays false instead of throwing
 * when the field is null.
 */
public class AmbSubOrdersDto implements Serializable {
    /**
     * 发货状态 : 创建
     */
    public static final String SubOrdersShipStatusCreate = "create";
    /**
     * 发货状态 : 待发货
     */
    public static final String SubOrdersShipStatusWaitShip = "wait_ship";
    /**
     * 发货状态 : 发货
     */
    public static final String SubOrdersShipStatusShipped = "shipped";
    /**
     * 发货状态 : 取消
     */
    public static final String SubOrdersShipStatusCanceled = "canceled";
    /**
     * 发货状态 : 已收货
     */
    public static final String SubOrdersShipStatusReceived = "received";
    /**
     * 结算状态 : 无需结算
     */
    public static final String SubOrdersSettleStatusNone = "none";
    /**
     * 结算状态 : 待结算
     */
    public static final String SubOrdersSettleStatusWaitSettle = "wait_settle";
    /**
     * 结算状态 : 已结算
     */
    public static final String SubOrdersSettleStatusSettled = "settled";
    /**
     * 订单来源 : 通联支付
     */
    public static final String SubOrdersOrderSourceDlp = "dlp";
    /**
     * 订单来源 : 兑吧支付
     */
    public static final String SubOrdersOrderSourceTalrevex = "talrevex";

    /**
     * <p>Field serialVersionUID: - 序列化</p>
     */
    private static final long serialVersionUID = 7240077242283158185L;
    /**
     * 主键
     */
    private Long id;
    /**
     * 发货状态
     */
    private String shipStatus;
    /**
     * 结算状态
     */
    private String settleStatus;
    /**
     * 实物订单详情ID
     */
    private Long ambPostsaleOrdersId;
    /**
     * 开发者ID
     */
    private Long developerId;
    /**
     * 【主订单】订单ID
     */
    private Long ordersId;
    /**
     * 【主订单】应用ID
     */
    private Long appId;
    /**
     * 【主订单】兑吧商品ID
     */
    private Long itemId;
    /**
     * 【主订单】开发者商品ID
     */
    private Long appItemId;
    /**
     * 【主订单】支付渠道订单ID
     */
    private Long ambPaychannelOrdersId;
    /**
     * 【主订单】运费
     */
    private Long expressPrice;
    /**
     * 【主订单】兑吧售卖价
     */
    private Long talrevexSalePrice;
    /**
     * 【主订单】通联售卖价
     */
    private Long dlpSalePrice;
    /**
     * 【主订单】差价（消费者退部分）
     */
    private Long consumerPayBackPrice;
    /**
     * 【主订单】完成时间
     */
    private Date finishTime;
    /**
     * 【主订单】订单来源。兑吧：talrevex，通联：dlp
     */
    private String ordersSource;

    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 描述
     */
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A null return means no ship status was set. It matches none of the five ship codes,
     * including create.
     */
    public String getShipStatus() {
        return shipStatus;
    }

    public void setShipStatus(String shipStatus) {
        this.shipStatus = shipStatus;
    }

    /**
     * SubOrdersSettleStatusNone is a stored string meaning no settlement is needed, and it is
     * distinct from a null return, where no settle status is held at all.
     */
    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public Long getAmbPostsaleOrdersId() {
        return ambPostsaleOrdersId;
    }

    public void setAmbPostsaleOrdersId(Long ambPostsaleOrdersId) {
        this.ambPostsaleOrdersId = ambPostsaleOrdersId;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public Long getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(Long ordersId) {
        this.ordersId = ordersId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Long getAmbPaychannelOrdersId() {
        return ambPaychannelOrdersId;
    }

    public void setAmbPaychannelOrdersId(Long ambPaychannelOrdersId) {
        this.ambPaychannelOrdersId = ambPaychannelOrdersId;
    }

    /**
     * All price fields are boxed Long values that stay null until set. Arithmetic such as
     * getExpressPrice() + getTalrevexSalePrice() throws NullPointerException when either value is
     * missing.
     */
    public Long getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(Long expressPrice) {
        this.expressPrice = expressPrice;
    }

    public Long getTalrevexSalePrice() {
        return talrevexSalePrice;
    }

    public void setTalrevexSalePrice(Long talrevexSalePrice) {
        this.talrevexSalePrice = talrevexSalePrice;
    }

    public Long getDlpSalePrice() {
        return dlpSalePrice;
    }

    public void setDlpSalePrice(Long dlpSalePrice) {
        this.dlpSalePrice = dlpSalePrice;
    }

    /**
     * This is kept separate from both sale prices, and the class computes no relation between
     * them, so callers must set it themselves.
     */
    public Long getConsumerPayBackPrice() {
        return consumerPayBackPrice;
    }

    public void setConsumerPayBackPrice(Long consumerPayBackPrice) {
        this.consumerPayBackPrice = consumerPayBackPrice;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Expected to hold SubOrdersOrderSourceTalrevex or SubOrdersOrderSourceDlp, as the field
     * comment lists, but any string or null can be returned.
     */
    public String getOrdersSource() {
        return ordersSource;
    }

    public void setOrdersSource(String ordersSource) {
        this.ordersSource = ordersSource;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it on the caller's side also changes
     * this object's creation time.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
