/*
 * Carries one abnormal order row for developer-facing display: order identifiers, the partner user
 * and consumer, creation time, exchange content and status, activity name, lottery details and an
 * error text under error4Develop. It is a plain serializable holder with one getter and one setter
 * per field and no logic of its own, so every value, null included, comes back exactly as it was
 * set.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class DevAbnormalOrderDto implements Serializable{

	/**
	 * Serial version is checked per class, so sharing this number with TalrevexLiveItemDetailDTO
	 * has no effect on either class.
	 */
	private static final long serialVersionUID = 5331585355744752824L;
	
	private Long orderId;

	private Integer relationType;

	private String orderNum;

	private String partnerUserId;

	private Long consumerId;

	private Date gmtCreate;

	private String exchangeContent;
	
	private String activityName;

	private String exchangeStatus;

	private Integer lotteryType;

	private String lotteryCome;
	
	private String error4Develop;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Integer getRelationType() {
		return relationType;
	}

	/**
	 * relationType and lotteryType are raw Integer codes with no mapping in this class; they are
	 * stored and returned unchanged, and any interpretation happens in the caller.
	 */
	public void setRelationType(Integer relationType) {
		this.relationType = relationType;
	}

	public String getOrderNum() {
		return orderNum;
	}

	/**
	 * orderNum is a String kept alongside the numeric orderId, and the two are not linked, so one
	 * can be set without the other.
	 */
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public Long getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(Long consumerId) {
		this.consumerId = consumerId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getExchangeContent() {
		return exchangeContent;
	}

	public void setExchangeContent(String exchangeContent) {
		this.exchangeContent = exchangeContent;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getExchangeStatus() {
		return exchangeStatus;
	}

	public void setExchangeStatus(String exchangeStatus) {
		this.exchangeStatus = exchangeStatus;
	}

	public Integer getLotteryType() {
		return lotteryType;
	}

	public void setLotteryType(Integer lotteryType) {
		this.lotteryType = lotteryType;
	}

	public String getLotteryCome() {
		return lotteryCome;
	}

	public void setLotteryCome(String lotteryCome) {
		this.lotteryCome = lotteryCome;
	}

	public String getError4Develop() {
		return error4Develop;
	}

	/**
	 * Stored as given, with no length limit, trimming or formatting applied.
	 */
	public void setError4Develop(String error4Develop) {
		this.error4Develop = error4Develop;
	}
	
}
