/*
 * Carries one order's data for display: identifiers, credits and price, status codes each paired
 * with a display string, error texts for different readers, express details, linked tool ids and
 * two boolean flags. Each accessor only assigns or returns its field, so nothing here derives a
 * display string from its code or keeps the pairs in step, and whoever fills the object must set
 * both. Primitive boolean fields read false until set, while wrapper fields read null.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class OrdersViewDto implements Serializable {
	/**
	 * Fixed serialization id; changing it breaks deserialization of instances written with the
	 * current value.
	 */
	private static final long serialVersionUID = 6950734573650073317L;

	/**
	 * id
	 */
	private Long id;

	/**
	 * 订单创建时间
	 */
	private Date gmtCreate;

	/**
	 * 订单号
	 */
	private String orderNum;

	/**
	 * 用户标识ID
	 */
	private String developerBizId;

	/**
	 * 开发者用用户ID
	 */
	private String partnerUserId;

	/**
	 * 金币类型
	 */
	private String exchangeType;

	/**
	 * 消耗金币
	 */
	private Long credits;

	/**
	 * 实际扣除金额
	 */
	private Integer actualPrice;

	/**
	 * 付款状态
	 */
	private String payStatus;

	/**
	 * 付款状态显示
	 */
	private String payStatusClass;

	/**
	 * 订单状态
	 */
	private String orderStatus;

	/**
	 * 订单状态显示
	 */
	private String orderStatusClass;
	
	/**
	 * 用于消费者看到的订单状态显示
	 */
	private String orderStatusClass2;

	/**
	 * 审核状态
	 */
	private String auditStatus;

	/**
	 * 审核状态显示
	 */
	private String auditStatusClass;

	/**
	 * 交易状态
	 */
	private String status;

	/**
	 * 给开发者看的错误信息
	 */
	private String error4Developer;

	/**
	 * 给开发者看的错误信息(虚拟商品显示，实物显示管理员填写的)
	 */
	private String error4Admin;

	/**
	 * 给消费者看的错误信息
	 */
	private String errorMessage;

	/**
	 * 最终执行应用的AppName
	 */
	private String appName;

	/**
	 * 存储请求过来的参数
	 */
	private String bizParams;

	/**
	 * 商品类型
	 */
	private String orderType;

	/**
	 * brief and remarks are free text stored without any length or format check.
	 */
	private String brief;

	/**
	 * 是否实物
	 */
	private boolean entity;

	/**
	 * 查看物流信息，0.快递公司，1.快递单号
	 */
	private String[] express;

	private String remarks;

	/**
	 * 同一件商品是否允许再次输入
	 */
	private Boolean allowInputAgain;

	/**
	 * Order numbers from different sources sit in separate fields; nothing here reconciles them
	 * with orderNum or with each other.
	 */
	private String turntableOrderNum;
	/**
	 * Boxed Integer, null until set; unboxing it then throws NullPointerException.
	 */
	private Integer fasterType;

	private String singleLotteryOrderNum;
	//管家订单号,兼容老数据使用
	private String hdToolOrderNum;

    //订单完成时间
    private Date finishTime;

	//最终执行营销工具id
	private Long relationId;
	//最终执行营销工具类型
	private Integer relationType;
	//营销工具类型-兼容老订单
	private Integer hdToolType;

	/**
	 * Primitive flag, false unless set; its getter uses the is prefix, so bean-based mappers
	 * expose it under the property name cancelEnble as spelled.
	 */
	private boolean cancelEnble;

	/**
	 * Same rules as cancelEnble: defaults to false and is independent of every status field.
	 */
	private boolean abnormalEnble;

	/**
	 * Not derived from orderStatus; stays null until set explicitly.
	 */
	public String getOrderStatusClass2() {
		return orderStatusClass2;
	}

	public void setOrderStatusClass2(String orderStatusClass2) {
		this.orderStatusClass2 = orderStatusClass2;
	}

	/**
	 * Returns the stored Date itself, so a caller mutating it alters this object.
	 */
	public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

	/**
	 * relationId and relationType are set independently, so one can be null while the other holds
	 * a value.
	 */
	public Long getRelationId() {
		return relationId;
	}

	public void setRelationId(Long relationId) {
		this.relationId = relationId;
	}

	public Integer getRelationType() {
		return relationType;
	}

	public void setRelationType(Integer relationType) {
		this.relationType = relationType;
	}

	public Integer getHdToolType() {
		return hdToolType;
	}

	public void setHdToolType(Integer hdToolType) {
		this.hdToolType = hdToolType;
	}

	public String getHdToolOrderNum() {
		return hdToolOrderNum;
	}

	public void setHdToolOrderNum(String hdToolOrderNum) {
		this.hdToolOrderNum = hdToolOrderNum;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getDeveloperBizId() {
		return developerBizId;
	}

	public void setDeveloperBizId(String developerBizId) {
		this.developerBizId = developerBizId;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	/**
	 * credits is a Long while actualPrice is an Integer, so a value above Integer.MAX_VALUE,
	 * 2147483647, cannot be carried in actualPrice.
	 */
	public Long getCredits() {
		return credits;
	}

	public void setCredits(Long credits) {
		this.credits = credits;
	}

	public Integer getActualPrice() {
		return actualPrice;
	}

	public void setActualPrice(Integer actualPrice) {
		this.actualPrice = actualPrice;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayStatusClass() {
		return payStatusClass;
	}

	public void setPayStatusClass(String payStatusClass) {
		this.payStatusClass = payStatusClass;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusClass() {
		return orderStatusClass;
	}

	public void setOrderStatusClass(String orderStatusClass) {
		this.orderStatusClass = orderStatusClass;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getAuditStatusClass() {
		return auditStatusClass;
	}

	public void setAuditStatusClass(String auditStatusClass) {
		this.auditStatusClass = auditStatusClass;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getError4Developer() {
		return error4Developer;
	}

	public void setError4Developer(String error4Developer) {
		this.error4Developer = error4Developer;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getBizParams() {
		return bizParams;
	}

	public void setBizParams(String bizParams) {
		this.bizParams = bizParams;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Primitive, so an object never given a value reports false here.
	 */
	public boolean isEntity() {
		return entity;
	}

	public void setEntity(boolean entity) {
		this.entity = entity;
	}

	/**
	 * Returns the array itself, not a copy, and no length is enforced; reading index 1 of a
	 * one-element array throws ArrayIndexOutOfBoundsException.
	 */
	public String[] getExpress() {
		return express;
	}

	public void setExpress(String[] express) {
		this.express = express;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * error4Admin, error4Developer and errorMessage are independent; setting one never fills the
	 * others.
	 */
	public String getError4Admin() {
		return error4Admin;
	}

	public void setError4Admin(String error4Admin) {
		this.error4Admin = error4Admin;
	}

	/**
	 * Boxed Boolean with a get prefix; it returns null when unset, so using it directly as a
	 * condition throws NullPointerException.
	 */
	public Boolean getAllowInputAgain() {
		return allowInputAgain;
	}

	public void setAllowInputAgain(Boolean allowInputAgain) {
		this.allowInputAgain = allowInputAgain;
	}

    public String getTurntableOrderNum() {
        return turntableOrderNum;
    }

    public void setTurntableOrderNum(String turntableOrderNum) {
        this.turntableOrderNum = turntableOrderNum;
    }

    public Integer getFasterType() {
        return fasterType;
    }

    public void setFasterType(Integer fasterType) {
        this.fasterType = fasterType;
    }

	public String getSingleLotteryOrderNum() {
		return singleLotteryOrderNum;
	}

	public void setSingleLotteryOrderNum(String singleLotteryOrderNum) {
		this.singleLotteryOrderNum = singleLotteryOrderNum;
	}

	/**
	 * Plain read of the flag; no status field is consulted to decide it.
	 */
	public boolean isCancelEnble() {
		return cancelEnble;
	}

	public void setCancelEnble(boolean cancelEnble) {
		this.cancelEnble = cancelEnble;
	}

	public boolean isAbnormalEnble() {
		return abnormalEnble;
	}

	public void setAbnormalEnble(boolean abnormalEnble) {
		this.abnormalEnble = abnormalEnble;
	}
}
