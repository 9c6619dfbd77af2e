/*
 * Sub-order record carrying shipping status, settlement status, source, prices and timestamps for
 * one item of a parent order within an app. The three groups of string constants give the values
 * for shipStatus, settleStatus and ordersSource. The setters take any string, so callers must keep
 * to these sets. Prices are Longs, with expressPrice and talrevexSalePrice in fen.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class AmbSubOrdersDto implements Serializable {

    /**
     * The five ship status values. SubOrdersShipStatusReceived is commented as completed while its
     * value is "received", so match stored data on the value string.
     */
    public static final String SubOrdersShipStatusCreate = "create";
    /*待发货*/
    public static final String SubOrdersShipStatusWaitShip = "wait_ship";
    /*已发货*/
    public static final String SubOrdersShipStatusShipped = "shipped";
    /*已取消*/
    public static final String SubOrdersShipStatusCanceled = "canceled";
    /*已完成*/
    public static final String SubOrdersShipStatusReceived = "received";

    /*未结算*/
    public static final String SubOrdersSettleStatusNone = "none";
    /*待结算*/
    public static final String SubOrdersSettleStatusWaitSettle = "wait_settle";
    /*已结算*/
    public static final String SubOrdersSettleStatusSettled = "settled";

    /**
     * Values for ordersSource. Compare with equals, since "dlp" and "talrevex" are case-sensitive
     * strings.
     */
    public static final String SubOrdersOrderSourceDlp = "dlp";
    public static final String SubOrdersOrderSourceTalrevex = "talrevex";

    /**
     * Fixed serialization id. Changing it makes previously serialized sub-orders unreadable.
     */
    private static final long serialVersionUID = 7240077242283158185L;

    /**
     * id
     */
    private Long id;

    /**
     * 发货状态
     */
    private String shipStatus;

    /**
     * 结算状态 none 未结算、wait_settle 待结算、settled 已结算
     */
    private String settleStatus;

    /**
     * 开发者id
     */
    private Long developerId;

    /**
     * 父订单id
     */
    private Long ordersId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 商品项目id
     */
    private Long itemId;

    /**
     * 应用商品id
     */
    private Long appItemId;

    /**
     * 渠道订单id
     */
    private Long ambPaychannelOrdersId;

    /**
     * 物流费 单位为分
     */
    private Long expressPrice;

    /**
     * 兑吧销售方销售商品价格 单位为分
     */
    private Long talrevexSalePrice;

    /**
     * 兑吧给dlp方结算价格
     */
    private Long dlpSalePrice;

    /**
     * 消费者实付金额
     */
    private Long consumerPayBackPrice;

    /**
     * 订单完结时间
     */
    private Date finishTime;

    /**
     * 订单来源字段 talrevex、dlp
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
     * 备注
     */
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShipStatus() {
        return shipStatus;
    }

    public void setShipStatus(String shipStatus) {
        this.shipStatus = shipStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    /**
     * Takes none, wait_settle or settled. Settlement is a separate field from shipStatus and
     * nothing here links the two, so a received sub-order can still be none.
     */
    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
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

    public Long getExpressPrice() {
        return expressPrice;
    }

    /**
     * In fen, so 1200 means 12.00 of shipping cost.
     */
    public void setExpressPrice(Long expressPrice) {
        this.expressPrice = expressPrice;
    }

    public Long getTalrevexSalePrice() {
        return talrevexSalePrice;
    }

    /**
     * talrevexSalePrice is in fen. dlpSalePrice and consumerPayBackPrice have no stated unit here,
     * so confirm how they are filled before mixing them in arithmetic.
     */
    public void setTalrevexSalePrice(Long talrevexSalePrice) {
        this.talrevexSalePrice = talrevexSalePrice;
    }

    public Long getDlpSalePrice() {
        return dlpSalePrice;
    }

    public void setDlpSalePrice(Long dlpSalePrice) {
        this.dlpSalePrice = dlpSalePrice;
    }

    public Long getConsumerPayBackPrice() {
        return consumerPayBackPrice;
    }

    public void setConsumerPayBackPrice(Long consumerPayBackPrice) {
        this.consumerPayBackPrice = consumerPayBackPrice;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    /**
     * Stays null until set, so a freshly built sub-order has no finish time.
     */
    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getOrdersSource() {
        return ordersSource;
    }

    /**
     * Expected to be SubOrdersOrderSourceTalrevex or SubOrdersOrderSourceDlp. Any other string is
     * stored unchanged.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
