/*
 * Carries one payment-channel record for an order: the parent and sub order it pays, the channel
 * used, the paid amount and fee, the payment status and any refund state. The status, channel and
 * refund fields are free strings whose expected values are the public constants at the top, so
 * callers compare against those constants. subPaychannelType holds an integer code from
 * SubPaychannelType. Every field is a boxed or reference type and stays null until set.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class AmbPaychannelOrdersDto implements Serializable{

	/**
	 * Values for status. Matching is on exact, case-sensitive strings, so a stored "Success" would
	 * match none of these.
	 */
	public static final String PayChannelOrdersStatusWaitPay="wait_pay";
	public static final String PayChannelOrdersStatusSuccess="success";
	public static final String PayChannelOrdersStatusFail="fail";
	public static final String PayChannelOrdersStatusCanceled="canceled";

	/**
	 * Values for paychannelType. This list is wider than the two values named in the field's own
	 * comment, and the spellings are mixed (SuZhou, cmbOneNet, ningboBank), so use the constant
	 * rather than retyping the string.
	 */
	public static final String PayChannelOrdersPayChannelTypeAlipay="alipay";
	public static final String PayChannelOrdersPayChannelTypeDeveloper="developer_cashier";
	public static final String PayChannelOrdersPayChannelTypeWeixin="weixin";
	public static final String PayChannelOrdersPayChannelTypeSuZhou="SuZhou";
	public static final String PayChannelOrdersPayChannelTypeWjrcb="wjrcb";
	public static final String PayChannelOrdersPayChannelTypeAbc="abc";
	public static final String PayChannelOrdersPayChannelTypeBoc="boc";
	public static final String PayChannelOrdersPayChannelTypeCitic="citic";
	public static final String PayChannelOrdersPayChannelTypeCmbOneNet="cmbOneNet";
	public static final String PayChannelOrdersPayChannelTypeMock="mock";
	public static final String PayChannelOrdersPayChannelTypeNingbo="ningboBank";
	public static final String PayChannelOrdersPayChannelTypeUnionPay="unionpay";
	public static final String PayChannelOrdersPayChannelTypeSelf="self";

	/**
	 * Values for refundStatus, where send means a refund was started. The success and fail strings
	 * equal the payment status ones, so a bare value does not tell which field it came from.
	 */
	public static final String PayChannelOrdersPayChannelTypeRefundStatus="send";
	public static final String PayChannelOrdersPayChannelTypeRefundSuccess="success";
	public static final String PayChannelOrdersPayChannelTypeRefundFail="fail";

	/**
	 * Fixed so that serialized instances stay compatible between sender and receiver; changing it
	 * makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 4263221888538506990L;

	private Long id;
	
	/**
	 * 商家id
	 */
	private Long developerId;
	
	/**
	 * appId
	 */
	private Long appId;
	
	/**
	 * 用户父账户订单id
	 */
	private Long ordersId;
	
	/**
	 * 用户子账户订单id
	 */
	private Long ambSubOrdersId;
	
	/**
	 * 订单支付状态（wait_pay 待支付，success 已支付，fail 已支付但失败，canceled 订单已取消）
	 */
	private String status;
	
	/**
	 * 用户支付方式（alipay 支付宝支付，developer_cashier 商家收银台）
	 */
	private String paychannelType;

	/**
	 * 子支付方式：1-支付宝
	 */
	private Integer subPaychannelType;

	/**
	 * 订单成交价格
	 */
	private Long consumerMoney;
	
	/**
	 * 订单号
	 */
	private String orderNum;
	
	/**
	 * 在线订单号（商家收银台支付的情况存一份）
	 */
	private String tradeNum;
	
	/**
	 * 退款金额
	 */
	private Long refundPrice;
	
	/**
	 * 退款状态（send 发起退款，success 退款成功，fail 退款失败）
	 */
	private String refundStatus;
	
	/**
	 * 订单来源
	 */
	private String ordersSource;
	
	/**
	 * Creation and modification times. The setters keep the Date reference passed in, so later
	 * changes to that Date show through the getter.
	 */
	private Date gmtCreate;
	
	private Date gmtModified;

	/**
	 * 退款成功时间
	 */
	private Date refundSucceedTime;

	/**
	 * 支付手续费
	 */
	private Long fee;

	/**
	 * Returns the raw code. SubPaychannelType.getEnum(Integer) turns it into a constant: for
	 * example, 1 gives WAP_ALI_PAY, and null or an unlisted code gives DEFAULT.
	 */
	public Integer getSubPaychannelType() {
		return subPaychannelType;
	}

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

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPaychannelType() {
		return paychannelType;
	}

	public void setPaychannelType(String paychannelType) {
		this.paychannelType = paychannelType;
	}

	/**
	 * consumerMoney, refundPrice and fee are whole Long values, and the class does no arithmetic,
	 * sign or range checks on them.
	 */
	public Long getConsumerMoney() {
		return consumerMoney;
	}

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
