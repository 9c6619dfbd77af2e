/*
 * Carries one third-party payment record for an order: its status, channel type and sub channel
 * code, paid and refunded amounts, fee, external order and trade numbers, refund state, order
 * source and timestamps. String constants define the payment status, channel type and refund
 * status values expected in the string fields, but the setters store whatever they receive without
 * checking. The integer sub channel field holds a code that SubPaychannelType.getEnum(Integer)
 * turns into its enum, and that method maps any unknown code to DEFAULT.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable directly instead of extending BaseDto as the after-sale record does, so
 * every field it carries is declared here.
 */
public class AmbPaychannelOrdersDto implements Serializable {
    /***
     * 第三方支付订单状态：待支付
     */
    public static final String PayChannelOrdersStatusWaitPay            = "wait_pay";

    /***
     * 第三方支付订单状态：已付款（成功）
     */
    public static final String PayChannelOrdersStatusSuccess            = "success";

    /***
     * 第三方支付订单状态：支付失败
     */
    public static final String PayChannelOrdersStatusFail               = "fail";

    /***
     * 第三方支付订单状态：已取消
     */
    public static final String PayChannelOrdersStatusCanceled           = "canceled";

    /***
     * 第三方支付订单类型：支付宝支付
     */
    public static final String PayChannelOrdersPayChannelTypeAlipay     = "alipay";

    /***
     * 第三方支付订单类型：开发者收银台支付
     */
    public static final String PayChannelOrdersPayChannelTypeDeveloper  = "developer_cashier";

    /***
     * 第三方支付订单类型：微信支付
     */
    public static final String PayChannelOrdersPayChannelTypeWeixin     = "weixin";

    /***
     * 第三方支付订单类型：苏州常熟
     */
    public static final String PayChannelOrdersPayChannelTypeSuZhou     = "SuZhou";

    /***
     * 第三方支付订单类型：无锡农商行
     */
    public static final String PayChannelOrdersPayChannelTypeWjrcb      = "wjrcb";

    /***
     * 第三方支付订单类型：农业银行
     */
    public static final String PayChannelOrdersPayChannelTypeAbc        = "abc";

    /***
     * 第三方支付订单类型：中国银行
     */
    public static final String PayChannelOrdersPayChannelTypeBoc        = "boc";

    /***
     * 第三方支付订单类型：中信银行
     */
    public static final String PayChannelOrdersPayChannelTypeCitic      = "citic";

    /***
     * 第三方支付订单类型：招商银行一网通
     */
    public static final String PayChannelOrdersPayChannelTypeCmbOneNet  = "cmbOneNet";

    /***
     * 第三方支付订单类型：mock
     */
    public static final String PayChannelOrdersPayChannelTypeMock       = "mock";

    /***
     * 第三方支付订单类型：银联支付
     */
    public static final String PayChannelOrdersPayChannelTypeUnionPay   = "unionpay";

    /***
     * 第三方支付订单类型：自研
     */
    public static final String PayChannelOrdersPayChannelTypeSelf       = "self";

    /***
     * 第三方支付退款状态：请求中
     */
    public static final String PayChannelOrdersPayChannelTypeRefundStatus    = "send";

    /***
     * 第三方支付退款状态：成功
     */
    public static final String PayChannelOrdersPayChannelTypeRefundSuccess   = "success";

    /***
     * 第三方支付退款状态：失败
     */
    public static final String PayChannelOrdersPayChannelTypeRefundFail      = "fail";

    /**
     * Pins the serialization identity, so changing it breaks deserialization of instances that
     * were already serialized.
     */
    private static final long serialVersionUID = 4263221888538506990L;

    /**
     * 主键
     ***/
    private Long id;

    /**
     * 开发者ID
     ***/
    private Long developerId;

    /**
     * 应用ID
     ***/
    private Long appId;

    /**
     * 兑吧订单号
     ***/
    private Long ordersId;

    /**
     * 第三方支付子订单号ID
     ***/
    private Long ambSubOrdersId;

    /**
     * 第三方支付订单状态（wait_pay:待支付；success:已付款；fail：失败；canceled:已取消
     ***/
    private String status;

    /**
     * 支付通道类型（alipay:支付宝支付；weixin：微信支付；developer_cashier：开发者收银台；SuZhou：苏州常熟；wjrcb：无锡农商行）
     ***/
    private String paychannelType;

    /**
     * 支付通道产品类型
     ***/
    private Integer subPaychannelType;

    /**
     * 实际支付金额
     ***/
    private Long consumerMoney;

    /**
     * 第三方支付订单号
     ***/
    private String orderNum;

    /**
     * 数字货币-数字货币交易单号
     ***/
    private String tradeNum;

    /**
     * 退款金额
     ***/
    private Long refundPrice;

    /**
     * 退款状态（refunding:退款中，success：退款成功，fail：退款失败，send:已经请求过）
     ***/
    private String refundStatus;

    /**
     * 订单来源（app：app，weixinApplet:微信小程序, weixinPublic:微信公众号, alipayFwc:支付宝服务窗）
     ***/
    private String ordersSource;

    /**
     * 创建时间
     ***/
    private Date gmtCreate;

    /**
     * 修改时间
     ***/
    private Date gmtModified;

    /**
     * 退款成功时间
     ***/
    private Date refundSucceedTime;

    /**
     * 第三方支付手续费
     ***/
    private Long fee;

    /**
     * Returns null when the field is unset, and SubPaychannelType.getEnum(Integer) still handles
     * that case by returning DEFAULT.
     */
    public Integer getSubPaychannelType() {
        return subPaychannelType;
    }

    /**
     * Takes the raw code rather than the enum: for example, 4 maps to WECHAT_LITE_PAY through
     * SubPaychannelType.getEnum, while 16 or null resolves to DEFAULT.
     */
    public void setSubPaychannelType(Integer subPaychannelType) {
        this.subPaychannelType = subPaychannelType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(Long ordersId) {
        this.ordersId = ordersId;
    }

    public Long getAmbSubOrdersId() {
        return ambSubOrdersId;
    }

    public void setAmbSubOrdersId(Long ambSubOrdersId) {
        this.ambSubOrdersId = ambSubOrdersId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * "success" and "fail" are both payment statuses and refund statuses, so the string alone does
     * not tell which set it belongs to; read it in the context of status or refundStatus,
     * depending on the field it came from.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaychannelType() {
        return paychannelType;
    }

    /**
     * Stored exactly as given, so its case must match the constants for String.equals to succeed;
     * for example, the mixed-case "SuZhou" matches but "suzhou" does not.
     */
    public void setPaychannelType(String paychannelType) {
        this.paychannelType = paychannelType;
    }

    public Long getConsumerMoney() {
        return consumerMoney;
    }

    /**
     * The amounts are plain Long values, and nothing here keeps refundPrice at or below
     * consumerMoney or requires fee to be non-negative.
     */
    public void setConsumerMoney(Long consumerMoney) {
        this.consumerMoney = consumerMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    /**
     * Kept separate from orderNum, so one record can carry both the channel order number and this
     * trade number.
     */
    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public Long getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(Long refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    /**
     * Independent of status, and refundSucceedTime is not set automatically when this becomes
     * "success", so the caller must set that time as well.
     */
    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getOrdersSource() {
        return ordersSource;
    }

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

    /**
     * Neither timestamp setter stamps the current time; the values are whatever the caller passes,
     * null included.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getRefundSucceedTime() {
        return refundSucceedTime;
    }

    public void setRefundSucceedTime(Date refundSucceedTime) {
        this.refundSucceedTime = refundSucceedTime;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }
}
