package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbSubOrdersEntity {

    /**
     * 发货状态
     */
    public static final String SubOrdersShipStatusCreate = "create";
    public static final String SubOrdersShipStatusWaitShip = "wait_ship";
    public static final String SubOrdersShipStatusShipped = "shipped";
    public static final String SubOrdersShipStatusCanceled = "canceled";
    public static final String SubOrdersShipStatusReceived = "received";

    /**
     * 结算状态
     */
    public static final String SubOrdersSettleStatusNone = "none";
    public static final String SubOrdersSettleStatusWaitSettle = "wait_settle";
    public static final String SubOrdersSettleStatusSettled = "settled";

    /**
     * 订单来源
     */
    public static final String SubOrdersOrderSourceDlp = "dlp";
    public static final String SubOrdersOrderSourceTalrevex = "talrevex";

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
     * 子订单售后id,外键,MBP原后台售后主订单id
     */
    private Long ambPostsaleOrdersId;

    /**
     * 供货商id
     */
    private Long developerId;

    /**
     * 对应duiba-orders订单id
     */
    private Long ordersId;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 兑吧后台商品id
     */
    private Long itemId;

    /**
     * 应用商品id
     */
    private Long appItemId;

    /**
     * 支付渠道订单ID
     */
    private Long ambPaychannelOrdersId;

    /**
     * 运费(单位分)
     */
    private Long expressPrice;

    /**
     * 兑吧门市价格(单位分)
     */
    private Long talrevexSalePrice;

    /**
     * 第三方门店价格(单位分)
     */
    private Long dlpSalePrice;

    /**
     * 消费者支付积分(单位分)
     */
    private Long consumerPayBackPrice;

    /**
     * 订单完结时间
     */
    private Date finishTime;

    /**
     * 子订单来源标识，talrevex：talrevex-order，dlp：dlp-order
     */
    private String ordersSource;

    /**
     * 子订单创建日期
     */
    private Date gmtCreate;

    /**
     * 子订单修改日期
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String remark;

    /**
     * 主键
     * @return id 主键
     */
    public Long getId() {
        return id;
    }

    /**
     * 主键
     * @param id 主键
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 发货状态
     * @return ship_status 发货状态
     */
    public String getShipStatus() {
        return shipStatus;
    }

    /**
     * 发货状态
     * @param shipStatus 发货状态
     */
    public void setShipStatus(String shipStatus) {
        this.shipStatus = shipStatus;
    }

    /**
     * 结算状态
     * @return settle_status 结算状态
     */
    public String getSettleStatus() {
        return settleStatus;
    }

    /**
     * 结算状态
     * @param settleStatus 结算状态
     */
    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    /**
     * 子订单售后id,外键,MBP原后台售后主订单id
     * @return amb_postsale_orders_id 子订单售后id,外键,MBP原后台售后主订单id
     */
    public Long getAmbPostsaleOrdersId() {
        return ambPostsaleOrdersId;
    }

    /**
     * 子订单售后id,外键,MBP原后台售后主订单id
     * @param ambPostsaleOrdersId 子订单售后id,外键,MBP原后台售后主订单id
     */
    public void setAmbPostsaleOrdersId(Long ambPostsaleOrdersId) {
        this.ambPostsaleOrdersId = ambPostsaleOrdersId;
    }

    /**
     * 供货商id
     * @return developer_id 供货商id
     */
    public Long getDeveloperId() {
        return developerId;
    }

    /**
     * 供货商id
     * @param developerId 供货商id
     */
    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    /**
     * 对应duiba-orders订单id
     * @return orders_id 对应duiba-orders订单id
     */
    public Long getOrdersId() {
        return ordersId;
    }

    /**
     * 对应duiba-orders订单id
     * @param ordersId 对应duiba-orders订单id
     */
    public void setOrdersId(Long ordersId) {
        this.ordersId = ordersId;
    }

    /**
     * 应用id
     * @return app_id 应用id
     */
    public Long getAppId() {
        return appId;
    }

    /**
     * 应用id
     * @param appId 应用id
     */
    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * 兑吧后台商品id
     * @return item_id 兑吧后台商品id
     */
    public Long getItemId() {
        return itemId;
    }

    /**
     * 兑吧后台商品id
     * @param itemId 兑吧后台商品id
     */
    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    /**
     * 应用商品id
     * @return app_item_id 应用商品id
     */
    public Long getAppItemId() {
        return appItemId;
    }

    /**
     * 应用商品id
     * @param appItemId 应用商品id
     */
    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    /**
     * 支付渠道订单ID
     * @return amb_paychannel_orders_id 支付渠道订单ID
     */
    public Long getAmbPaychannelOrdersId() {
        return ambPaychannelOrdersId;
    }

    /**
     * 支付渠道订单ID
     * @param ambPaychannelOrdersId 支付渠道订单ID
     */
    public void setAmbPaychannelOrdersId(Long ambPaychannelOrdersId) {
        this.ambPaychannelOrdersId = ambPaychannelOrdersId;
    }

    /**
     * 运费(单位分)
     * @return express_price 运费(单位分)
     */
    public Long getExpressPrice() {
        return expressPrice;
    }

    /**
     * 运费(单位分)
     * @param expressPrice 运费(单位分)
     */
    public void setExpressPrice(Long expressPrice) {
        this.expressPrice = expressPrice;
    }

    /**
     * 兑吧门市价格(单位分)
     * @return talrevex_sale_price 兑吧门市价格(单位分)
     */
    public Long getTalrevexSalePrice() {
        return talrevexSalePrice;
    }

    /**
     * 兑吧门市价格(单位分)
     * @param talrevexSalePrice 兑吧门市价格(单位分)
     */
    public void setTalrevexSalePrice(Long talrevexSalePrice) {
        this.talrevexSalePrice = talrevexSalePrice;
    }

    /**
     * 第三方门店价格(单位分)
     * @return dlp_sale_price 第三方门店价格(单位分)
     */
    public Long getDlpSalePrice() {
        return dlpSalePrice;
    }

    /**
     * 第三方门店价格(单位分)
     * @param dlpSalePrice 第三方门店价格(单位分)
     */
    public void setDlpSalePrice(Long dlpSalePrice) {
        this.dlpSalePrice = dlpSalePrice;
    }

    /**
     * 消费者支付积分(单位分)
     * @return consumer_pay_back_price 消费者支付积分(单位分)
     */
    public Long getConsumerPayBackPrice() {
        return consumerPayBackPrice;
    }

    /**
     * 消费者支付积分(单位分)
     * @param consumerPayBackPrice 消费者支付积分(单位分)
     */
    public void setConsumerPayBackPrice(Long consumerPayBackPrice) {
        this.consumerPayBackPrice = consumerPayBackPrice;
    }

    /**
     * 订单完结时间
     * @return finish_time 订单完结时间
     */
    public Date getFinishTime() {
        return finishTime;
    }

    /**
     * 订单完结时间
     * @param finishTime 订单完结时间
     */
    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * 子订单来源标识，talrevex：talrevex-order，dlp：dlp-order
     * @return orders_source 子订单来源标识，talrevex：talrevex-order，dlp：dlp-order
     */
    public String getOrdersSource() {
        return ordersSource;
    }

    /**
     * 子订单来源标识，talrevex：talrevex-order，dlp：dlp-order
     * @param ordersSource 子订单来源标识，talrevex：talrevex-order，dlp：dlp-order
     */
    public void setOrdersSource(String ordersSource) {
        this.ordersSource = ordersSource;
    }

    /**
     * 子订单创建日期
     * @return gmt_create 子订单创建日期
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 子订单创建日期
     * @param gmtCreate 子订单创建日期
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 子订单修改日期
     * @return gmt_modified 子订单修改日期
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 子订单修改日期
     * @param gmtModified 子订单修改日期
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 备注
     * @return remark 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 备注
     * @param remark 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
