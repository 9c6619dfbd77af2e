/*
 * Carries one after-sale request: the order, sub order and order item it concerns, and the id of
 * the pay_channel_orders record it belongs to. It also holds the refunded money and credits,
 * contact details, remarks, a processing log and timestamps. postsaleStatus holds one of the
 * POSTSALE_STATUS_* strings, and version is compared with NEW_VERSION to mark the newer
 * amb_postsale version. Fields start null, and the setters store whatever reference they are
 * given.
 */
package cn.com.talrevex.order.center.api.dto;

import java.util.Date;

public class AmbPostsaleOrdersDto extends BaseDto {
    /**
     * Fixed serialization id; changing it breaks reading of instances serialized under this value.
     */
    private static final long serialVersionUID = -3381607498223014337L;

    /**
     * 售后单状态
     */
public static final String POSTSALE_STATUS_WAIT="wait";
/**
 * The request has been accepted. wait, the constant above, is the state before any decision.
 */
public static final String POSTSALE_STATUS_AGREE="agree";

/**
 * agreeNoGoods and merchants_received use different spelling styles and must be matched exactly as
 * written, so use the constants.
 */
public static final String POSTSALE_STATUS_AGREE_NO_GOODS="agreeNoGoods";
public static final String POSTSALE_STATUS_MERCHANTS_RECEIVED="merchants_received";
/**
 * Marks a refund that is under way.
 */
public static final String POSTSALE_STATUS_REFUNDING="refunding";


/**
 * canceled and success, below, are the same strings as AmbPaychannelOrdersDto's payment statuses,
 * so a bare value cannot tell which record it came from.
 */
public static final String POSTSALE_STATUS_REJECT="reject";
public static final String POSTSALE_STATUS_CANCELED="canceled";
public static final String POSTSALE_STATUS_SUCCESS="success";
/**
 * The version value for the newer amb_postsale form; any other value, including null, is not the
 * new version.
 */
public static final Integer NEW_VERSION = 1;//新版amb_postsale版本号

    /**自增主键*/
    private Long id;

    /**售后单状态，取值见 POSTSALE_STATUS_* 常量*/
    private String postsaleStatus;

    /**订单id*/
    private Long ordersId;

    /**appId*/
    private Long appId;

    /**子订单id*/
    private Long ambSubOrdersId;

    /**对应的 pay_channel_orders id*/
    private Long ambPaychannelOrdersId;

    /**退款金额*/
    private Long postsaleMoney;

    /**用户备注*/
    private String consumerRemark;

    /**客服备注*/
    private String operateRemark;

    /**用户联系人*/
    private String contactPerson;

    /**联系电话*/
    private String contactPhone;

    /**图片url*/
    private String pictureUrls;

    /**客服操作时间*/
    private Date operateTime;

    /**退款结束时间*/
    private Date finishTime;

    /**处理记录*/
    private String operateLog;

    /**创建时间*/
    private Date gmtCreate;

    /**更新时间*/
    private Date gmtModified;

    /**partner_user_id*/
    private String partnerUserId;

    /**商品名称*/
    private String itemTitle;

    /**退款单号*/
    private Long postsaleOrderNum;

    /**订单商品表id*/
    private Long ordersItemId;

    /**商家信息表id*/
    private Long supplierInfoId;

    /**退款类型*/
    private Integer postsaleType;


    /**退款积分*/
    private Long postsaleCredits;
    
    /**
     * An Integer, so compare it with NEW_VERSION through equals. An unset version stays null,
     * which never equals NEW_VERSION.
     */
    private Integer version;

    /* 用户提交售后申请时的申请原因 */
    private String postsaleReason;

    /**
     * 货物状态
     */
    private Integer goodsStatus;

    /**
     * goodsStatus is a plain Integer. This class defines no constants for it, so its meaning rests
     * with the callers that set it.
     */
    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getPostsaleReason() {
        return postsaleReason;
    }

    public void setPostsaleReason(String postsaleReason) {
        this.postsaleReason = postsaleReason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPostsaleStatus() {
        return postsaleStatus;
    }

    public void setPostsaleStatus(String postsaleStatus) {
        this.postsaleStatus = postsaleStatus;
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

    public Long getAmbSubOrdersId() {
        return ambSubOrdersId;
    }

    public void setAmbSubOrdersId(Long ambSubOrdersId) {
        this.ambSubOrdersId = ambSubOrdersId;
    }

    public Long getAmbPaychannelOrdersId() {
        return ambPaychannelOrdersId;
    }

    public void setAmbPaychannelOrdersId(Long ambPaychannelOrdersId) {
        this.ambPaychannelOrdersId = ambPaychannelOrdersId;
    }

    /**
     * postsaleMoney and postsaleCredits are kept apart, so a request can return money, credits or
     * both; each is null until set.
     */
    public Long getPostsaleMoney() {
        return postsaleMoney;
    }

    public void setPostsaleMoney(Long postsaleMoney) {
        this.postsaleMoney = postsaleMoney;
    }

    public String getConsumerRemark() {
        return consumerRemark;
    }

    public void setConsumerRemark(String consumerRemark) {
        this.consumerRemark = consumerRemark;
    }

    public String getOperateRemark() {
        return operateRemark;
    }

    public void setOperateRemark(String operateRemark) {
        this.operateRemark = operateRemark;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * operateTime and finishTime are set independently, and nothing here ties them to changes in
     * postsaleStatus.
     */
    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * operateLog is a single String. Any appending of entries happens in the caller, because the
     * setter replaces the whole value.
     */
    public String getOperateLog() {
        return operateLog;
    }

    public void setOperateLog(String operateLog) {
        this.operateLog = operateLog;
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

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * pictureUrls is one String for all the images, and the class does not split or check it.
     */
    public String getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    /**
     * The refund number is a Long here, unlike the String orderNum of AmbPaychannelOrdersDto.
     */
    public Long getPostsaleOrderNum() {
        return postsaleOrderNum;
    }

    public void setPostsaleOrderNum(Long postsaleOrderNum) {
        this.postsaleOrderNum = postsaleOrderNum;
    }

    public Long getOrdersItemId() {
        return ordersItemId;
    }

    public void setOrdersItemId(Long ordersItemId) {
        this.ordersItemId = ordersItemId;
    }

    public Long getSupplierInfoId() {
        return supplierInfoId;
    }

    public void setSupplierInfoId(Long supplierInfoId) {
        this.supplierInfoId = supplierInfoId;
    }

	/**
	 * postsaleType, like goodsStatus, has no constants in this class and is not range-checked.
	 */
	public Integer getPostsaleType() {
		return postsaleType;
	}

	public void setPostsaleType(Integer postsaleType) {
		this.postsaleType = postsaleType;
	}

	public Long getPostsaleCredits() {
		return postsaleCredits;
	}

	public void setPostsaleCredits(Long postsaleCredits) {
		this.postsaleCredits = postsaleCredits;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
    
}
