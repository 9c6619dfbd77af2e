/*
 * Carries the filter, paging and sort criteria for an order search as one mutable, serializable
 * bean, with a getter and setter pair for every instance field. Criteria can be set field by field
 * through the setters, or copied in bulk from another object by extractAnnotatedFields, which
 * reads that object's EsCustomField-annotated fields and writes each non-null value into the
 * property of this object named by the annotation. The equals, hashCode and toString methods all
 * cover the same full set of fields, so two queries with identical criteria compare equal, hash
 * alike and print alike.
 */
package cn.com.talrevex.order.center.api.paramquery;

import cn.com.talrevex.order.center.api.annotation.EsCustomField;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no validation of its own: any value, including null, is accepted by every setter and kept
 * as given until read back by the getter.
 */
public class OrdersAppSearchQuery  implements Serializable {

    /**
     * Used only by extractAnnotatedFields, to record a property that could not be written while
     * the copy goes on with the next field.
     */
    private static final Logger log= LoggerFactory.getLogger(OrdersAppSearchQuery.class);

	/**
	 * Java serialization checks this value when reading a stream, so changing it makes instances
	 * written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -2471840020624126786L;
	/**
	 * These three constants are Integer objects, not int, so comparing them with the Integer held
	 * in appItemFilterType should use equals; == on Integer compares identity and only happens to
	 * match for the small cached values.
	 */
	public  static final Integer appItemFilterOnlyTalrevexItem = 2;
	public  static final Integer appItemFilterOnlyAppItemSelf = 1;
	public  static final Integer appItemFilterOnlyAll = 0;
	
	/**
	 * The two Date fields here and the finish-time pair below are mutable objects stored and
	 * returned by reference, so a caller that changes a Date it passed in or got back also changes
	 * this query.
	 */
	private Long appId;
	private Date startDate;
	private Date endDate;		
	private Date finishStartTime;
	private Date finishEndTime;
	private String itemType;
	private String bizParams;
	private Long consumerId;
	private String orderType;	
	private String orderId;
	private String namelike;
	private String exchangeStatus;	
	/**
	 * Default paging for a fresh instance is a window starting at 0 with 20 entries; a setter or
	 * extractAnnotatedFields may replace either, and nothing here rejects null or negative values.
	 */
	private Integer offset = 0;
	private Integer max = 20;	
	private String tableName;
	private Boolean activityOrder;
	private Boolean supplierOrder;
	private String sortByGmtCreate;
	private String sortByFinishTime;
	private String relationType;
	private Integer statusInt;
	private Integer appItemFilterType;
	private String orderTimeType;
	/**
	 * Both id lists are kept as the exact List passed to the setter, not a copy, and equals and
	 * hashCode use the list contents in order.
	 */
	private List<Long> itemIds;
	private List<Long> appItemIds;
	/**
	 * Unlike itemIds and appItemIds, supplierIds is held as a single String rather than a list, so
	 * any splitting of several ids is left to the code that reads it.
	 */
	private String supplierIds;
	private String customerSearchOne;
	private String customerSearchTwo;
	private String customerSearchThree;
	private String customerSearchFour;
	private String customerSearchFive;
	private String customerSearchSix;

	/**
	 * Copies values from obj into this object's properties. Only fields declared directly on obj's
	 * runtime class are scanned, because getDeclaredFields skips inherited ones, and only those
	 * carrying EsCustomField take part. The annotation's value names the target property, so a
	 * source field annotated with "orderId" holding "A1" ends in setOrderId("A1"). A null obj
	 * throws NullPointerException at getClass before anything is copied.
	 */
	public void extractAnnotatedFields(Object obj) throws IllegalAccessException {
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			EsCustomField queryFieldAnnotation = field.getAnnotation(EsCustomField.class);
			if (queryFieldAnnotation != null) {
				// Needed because the source fields are usually private; without it field.get would
				// throw IllegalAccessException for them.
				field.setAccessible(true); // Make private fields accessible
				// An IllegalAccessException here is not caught, so it leaves the method and stops
				// the loop, keeping whatever earlier fields were already copied into this object.
				Object fieldValue = field.get(obj);
				try {
					// Null source values are skipped rather than written, so they never clear a
					// value already held here; for example a null source field mapped to "max"
					// leaves the default of 20 in place.
					if (fieldValue != null) {
						// BeanUtils finds the setter for the named property on this object and
						// converts the value to that setter's type where it has a converter, so a
						// source String "50" mapped to "max" becomes setMax(50).
						BeanUtils.setProperty(this, queryFieldAnnotation.value(), fieldValue);
					}
				} catch (InvocationTargetException e) {
					// Only InvocationTargetException, thrown when the setter itself fails, is
					// caught; it is logged with its stack trace and the loop moves on to the next
					// annotated field.
					log.info("Failed to set value for field " + queryFieldAnnotation.value() + ": " + e.getMessage(),e);
				}
			}
		}
	}

	public Long getAppId() {
		return appId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Date getFinishStartTime() {
		return finishStartTime;
	}

	public Date getFinishEndTime() {
		return finishEndTime;
	}

	public String getItemType() {
		return itemType;
	}

	public String getBizParams() {
		return bizParams;
	}

	public Long getConsumerId() {
		return consumerId;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getNamelike() {
		return namelike;
	}

	public String getExchangeStatus() {
		return exchangeStatus;
	}

	/**
	 * May return null if setOffset(null) was called or a null was written in some other way, so
	 * callers doing arithmetic on it must allow for that case.
	 */
	public Integer getOffset() {
		return offset;
	}

	/**
	 * May likewise return null after setMax(null); the default of 20 only holds until some code
	 * replaces it.
	 */
	public Integer getMax() {
		return max;
	}

	public String getTableName() {
		return tableName;
	}

	public Boolean getActivityOrder() {
		return activityOrder;
	}

	public Boolean getSupplierOrder() {
		return supplierOrder;
	}

	public String getSortByGmtCreate() {
		return sortByGmtCreate;
	}

	public String getSortByFinishTime() {
		return sortByFinishTime;
	}

	public String getRelationType() {
		return relationType;
	}

	public Integer getStatusInt() {
		return statusInt;
	}

	public Integer getAppItemFilterType() {
		return appItemFilterType;
	}

	public String getOrderTimeType() {
		return orderTimeType;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this query's criteria and its hash
	 * code.
	 */
	public List<Long> getItemIds() {
		return itemIds;
	}

	public List<Long> getAppItemIds() {
		return appItemIds;
	}

	public String getSupplierIds() {
		return supplierIds;
	}

	public String getCustomerSearchOne() {
		return customerSearchOne;
	}

	public String getCustomerSearchTwo() {
		return customerSearchTwo;
	}

	public String getCustomerSearchThree() {
		return customerSearchThree;
	}

	public String getCustomerSearchFour() {
		return customerSearchFour;
	}

	public String getCustomerSearchFive() {
		return customerSearchFive;
	}

	public String getCustomerSearchSix() {
		return customerSearchSix;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setFinishStartTime(Date finishStartTime) {
		this.finishStartTime = finishStartTime;
	}

	public void setFinishEndTime(Date finishEndTime) {
		this.finishEndTime = finishEndTime;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public void setBizParams(String bizParams) {
		this.bizParams = bizParams;
	}

	public void setConsumerId(Long consumerId) {
		this.consumerId = consumerId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setNamelike(String namelike) {
		this.namelike = namelike;
	}

	public void setExchangeStatus(String exchangeStatus) {
		this.exchangeStatus = exchangeStatus;
	}

	/**
	 * Stores the value as given with no range check; a negative or null offset is passed through
	 * unchanged to whatever builds the search.
	 */
	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setActivityOrder(Boolean activityOrder) {
		this.activityOrder = activityOrder;
	}

	public void setSupplierOrder(Boolean supplierOrder) {
		this.supplierOrder = supplierOrder;
	}

	public void setSortByGmtCreate(String sortByGmtCreate) {
		this.sortByGmtCreate = sortByGmtCreate;
	}

	public void setSortByFinishTime(String sortByFinishTime) {
		this.sortByFinishTime = sortByFinishTime;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public void setStatusInt(Integer statusInt) {
		this.statusInt = statusInt;
	}

	public void setAppItemFilterType(Integer appItemFilterType) {
		this.appItemFilterType = appItemFilterType;
	}

	public void setOrderTimeType(String orderTimeType) {
		this.orderTimeType = orderTimeType;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up in
	 * this query too.
	 */
	public void setItemIds(List<Long> itemIds) {
		this.itemIds = itemIds;
	}

	public void setAppItemIds(List<Long> appItemIds) {
		this.appItemIds = appItemIds;
	}

	public void setSupplierIds(String supplierIds) {
		this.supplierIds = supplierIds;
	}

	public void setCustomerSearchOne(String customerSearchOne) {
		this.customerSearchOne = customerSearchOne;
	}

	public void setCustomerSearchTwo(String customerSearchTwo) {
		this.customerSearchTwo = customerSearchTwo;
	}

	public void setCustomerSearchThree(String customerSearchThree) {
		this.customerSearchThree = customerSearchThree;
	}

	public void setCustomerSearchFour(String customerSearchFour) {
		this.customerSearchFour = customerSearchFour;
	}

	public void setCustomerSearchFive(String customerSearchFive) {
		this.customerSearchFive = customerSearchFive;
	}

	public void setCustomerSearchSix(String customerSearchSix) {
		this.customerSearchSix = customerSearchSix;
	}

	/**
	 * Field-by-field equality over the same fields that hashCode mixes, which keeps the two
	 * consistent: equal queries always produce the same hash.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without reaching any
		// field comparison.
		if (!(o instanceof OrdersAppSearchQuery)) return false;
		final OrdersAppSearchQuery other = (OrdersAppSearchQuery)o;
				// Asking the other object's canEqual, not this one's, lets a subclass that
				// overrides canEqual decline equality with a plain instance, so a.equals(b) and
				// b.equals(a) give the same answer.
				if (!other.canEqual((Object)this)) return false;
		final Object this$appId = this.getAppId();
		final Object other$appId = other.getAppId();
		// Each comparison treats two nulls as equal and a null against a non-null as unequal;
		// otherwise it defers to the value's own equals.
		if (this$appId == null ? other$appId != null : !this$appId.equals((Object)other$appId)) return false;
		// Date equality compares the millisecond instant, so two Date objects built separately for
		// the same moment count as equal.
		final Object this$startDate = this.getStartDate();
		final Object other$startDate = other.getStartDate();
		if (this$startDate == null ? other$startDate != null : !this$startDate.equals((Object)other$startDate))
				return false;
		final Object this$endDate = this.getEndDate();
		final Object other$endDate = other.getEndDate();
		if (this$endDate == null ? other$endDate != null : !this$endDate.equals((Object)other$endDate)) return false;
		final Object this$finishStartTime = this.getFinishStartTime();
		final Object other$finishStartTime = other.getFinishStartTime();
		if (this$finishStartTime == null ? other$finishStartTime != null : !this$finishStartTime.equals((Object)other$finishStartTime))
				return false;
		final Object this$finishEndTime = this.getFinishEndTime();
		final Object other$finishEndTime = other.getFinishEndTime();
		if (this$finishEndTime == null ? other$finishEndTime != null : !this$finishEndTime.equals((Object)other$finishEndTime))
				return false;
		final Object this$itemType = this.getItemType();
		final Object other$itemType = other.getItemType();
		if (this$itemType == null ? other$itemType != null : !this$itemType.equals((Object)other$itemType))
				return false;
		final Object this$bizParams = this.getBizParams();
		final Object other$bizParams = other.getBizParams();
		if (this$bizParams == null ? other$bizParams != null : !this$bizParams.equals((Object)other$bizParams))
				return false;
		final Object this$consumerId = this.getConsumerId();
		final Object other$consumerId = other.getConsumerId();
		if (this$consumerId == null ? other$consumerId != null : !this$consumerId.equals((Object)other$consumerId))
				return false;
		final Object this$orderType = this.getOrderType();
		final Object other$orderType = other.getOrderType();
		if (this$orderType == null ? other$orderType != null : !this$orderType.equals((Object)other$orderType))
				return false;
		final Object this$orderId = this.getOrderId();
		final Object other$orderId = other.getOrderId();
		if (this$orderId == null ? other$orderId != null : !this$orderId.equals((Object)other$orderId))
				return false;
		final Object this$namelike = this.getNamelike();
		final Object other$namelike = other.getNamelike();
		if (this$namelike == null ? other$namelike != null : !this$namelike.equals((Object)other$namelike))
				return false;
		final Object this$exchangeStatus = this.getExchangeStatus();
		final Object other$exchangeStatus = other.getExchangeStatus();
		if (this$exchangeStatus == null ? other$exchangeStatus != null : !this$exchangeStatus.equals((Object)other$exchangeStatus))
				return false;
		final Object this$offset = this.getOffset();
		final Object other$offset = other.getOffset();
		// Integer equals compares the numeric value, so offsets of 0 from two different Integer
		// objects still match here.
		if (this$offset == null ? other$offset != null : !this$offset.equals((Object)other$offset))
				return false;
		final Object this$max = this.getMax();
		final Object other$max = other.getMax();
		if (this$max == null ? other$max != null : !this$max.equals((Object)other$max))
				return false;
		final Object this$tableName = this.getTableName();
		final Object other$tableName = other.getTableName();
		if (this$tableName == null ? other$tableName != null : !this$tableName.equals((Object)other$tableName))
				return false;
		final Object this$activityOrder = this.getActivityOrder();
		final Object other$activityOrder = other.getActivityOrder();
		if (this$activityOrder == null ? other$activityOrder != null : !this$activityOrder.equals((Object)other$activityOrder))
				return false;
		final Object this$supplierOrder = this.getSupplierOrder();
		final Object other$supplierOrder = other.getSupplierOrder();
		if (this$supplierOrder == null ? other$supplierOrder != null : !this$supplierOrder.equals((Object)other$supplierOrder))
				return false;
		final Object this$sortByGmtCreate = this.getSortByGmtCreate();
		final Object other$sortByGmtCreate = other.getSortByGmtCreate();
		if (this$sortByGmtCreate == null ? other$sortByGmtCreate != null : !this$sortByGmtCreate.equals((Object)other$sortByGmtCreate))
				return false;
		final Object this$sortByFinishTime = this.getSortByFinishTime();
		final Object other$sortByFinishTime = other.getSortByFinishTime();
		if (this$sortByFinishTime == null ? other$sortByFinishTime != null : !this$sortByFinishTime.equals((Object)other$sortByFinishTime))
				return false;
		final Object this$relationType = this.getRelationType();
		final Object other$relationType = other.getRelationType();
		if (this$relationType == null ? other$relationType != null : !this$relationType.equals((Object)other$relationType))
				return false;
		final Object this$statusInt = this.getStatusInt();
		final Object other$statusInt = other.getStatusInt();
		if (this$statusInt == null ? other$statusInt != null : !this$statusInt.equals((Object)other$statusInt))
				return false;
		final Object this$appItemFilterType = this.getAppItemFilterType();
		final Object other$appItemFilterType = other.getAppItemFilterType();
		if (this$appItemFilterType == null ? other$appItemFilterType != null : !this$appItemFilterType.equals((Object)other$appItemFilterType))
				return false;
		final Object this$orderTimeType = this.getOrderTimeType();
		final Object other$orderTimeType = other.getOrderTimeType();
		if (this$orderTimeType == null ? other$orderTimeType != null : !this$orderTimeType.equals((Object)other$orderTimeType))
				return false;
		final Object this$itemIds = this.getItemIds();
		final Object other$itemIds = other.getItemIds();
		// List equals is element by element in order, so item id lists of [1, 2] and [2, 1] make
		// the two queries unequal.
		if (this$itemIds == null ? other$itemIds != null : !this$itemIds.equals((Object)other$itemIds))
				return false;
		final Object this$appItemIds = this.getAppItemIds();
		final Object other$appItemIds = other.getAppItemIds();
		if (this$appItemIds == null ? other$appItemIds != null : !this$appItemIds.equals((Object)other$appItemIds))
				return false;
		final Object this$supplierIds = this.getSupplierIds();
		final Object other$supplierIds = other.getSupplierIds();
		if (this$supplierIds == null ? other$supplierIds != null : !this$supplierIds.equals((Object)other$supplierIds))
				return false;
		final Object this$customerSearchOne = this.getCustomerSearchOne();
		final Object other$customerSearchOne = other.getCustomerSearchOne();
		if (this$customerSearchOne == null ? other$customerSearchOne != null : !this$customerSearchOne.equals((Object)other$customerSearchOne))
				return false;
		final Object this$customerSearchTwo = this.getCustomerSearchTwo();
		final Object other$customerSearchTwo = other.getCustomerSearchTwo();
		if (this$customerSearchTwo == null ? other$customerSearchTwo != null : !this$customerSearchTwo.equals((Object)other$customerSearchTwo))
				return false;
		final Object this$customerSearchThree = this.getCustomerSearchThree();
		final Object other$customerSearchThree = other.getCustomerSearchThree();
		if (this$customerSearchThree == null ? other$customerSearchThree != null : !this$customerSearchThree.equals((Object)other$customerSearchThree))
				return false;
		final Object this$customerSearchFour = this.getCustomerSearchFour();
		final Object other$customerSearchFour = other.getCustomerSearchFour();
		if (this$customerSearchFour == null ? other$customerSearchFour != null : !this$customerSearchFour.equals((Object)other$customerSearchFour))
				return false;
		final Object this$customerSearchFive = this.getCustomerSearchFive();
		final Object other$customerSearchFive = other.getCustomerSearchFive();
		if (this$customerSearchFive == null ? other$customerSearchFive != null : !this$customerSearchFive.equals((Object)other$customerSearchFive))
				return false;
		final Object this$customerSearchSix = this.getCustomerSearchSix();
		final Object other$customerSearchSix = other.getCustomerSearchSix();
		if (this$customerSearchSix == null ? other$customerSearchSix != null : !this$customerSearchSix.equals((Object)other$customerSearchSix))
				return false;
		// Reached only when every field pair matched; the order of the checks above affects only
		// how soon a mismatch returns false.
		return true;
	}

	/**
	 * Returns true for any OrdersAppSearchQuery, including a subclass instance, unless that
	 * subclass overrides it to narrow the match.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof OrdersAppSearchQuery;
	}

	/**
	 * Because every field is mutable, a query used as a HashMap key or HashSet element and then
	 * changed through a setter will hash differently and no longer be found.
	 */
	@Override
	public int hashCode() {
		// PRIME holds the same 59 used as the multiplier in each step below; a null field adds 43
		// instead of its hash.
		final int PRIME = 59;
		int result = 1;
		final Object $appId = this.getAppId();
		// Worked example: starting from 1, an appId of 5 gives 1 * 59 + 5 = 64, and a null
		// startDate next gives 64 * 59 + 43 = 3819; each later field repeats the same
		// multiply-and-add step.
		result = result * 59 + ($appId == null ? 43 : $appId.hashCode());
		final Object $startDate = this.getStartDate();
		// int multiplication wraps silently on overflow, which only scrambles the bits further and
		// never throws.
		result = result * 59 + ($startDate == null ? 43 : $startDate.hashCode());
		final Object $endDate = this.getEndDate();
		result = result * 59 + ($endDate == null ? 43 : $endDate.hashCode());
		final Object $finishStartTime = this.getFinishStartTime();
		result = result * 59 + ($finishStartTime == null ? 43 : $finishStartTime.hashCode());
		final Object $finishEndTime = this.getFinishEndTime();
		result = result * 59 + ($finishEndTime == null ? 43 : $finishEndTime.hashCode());
		final Object $itemType = this.getItemType();
		result = result * 59 + ($itemType == null ? 43 : $itemType.hashCode());
		final Object $bizParams = this.getBizParams();
		result = result * 59 + ($bizParams == null ? 43 : $bizParams.hashCode());
		final Object $consumerId = this.getConsumerId();
		result = result * 59 + ($consumerId == null ? 43 : $consumerId.hashCode());
		final Object $orderType = this.getOrderType();
		result = result * 59 + ($orderType == null ? 43 : $orderType.hashCode());
		final Object $orderId = this.getOrderId();
		result = result * 59 + ($orderId == null ? 43 : $orderId.hashCode());
		final Object $namelike = this.getNamelike();
		result = result * 59 + ($namelike == null ? 43 : $namelike.hashCode());
		final Object $exchangeStatus = this.getExchangeStatus();
		result = result * 59 + ($exchangeStatus == null ? 43 : $exchangeStatus.hashCode());
		final Object $offset = this.getOffset();
		result = result * 59 + ($offset == null ? 43 : $offset.hashCode());
		final Object $max = this.getMax();
		result = result * 59 + ($max == null ? 43 : $max.hashCode());
		final Object $tableName = this.getTableName();
		result = result * 59 + ($tableName == null ? 43 : $tableName.hashCode());
		final Object $activityOrder = this.getActivityOrder();
		result = result * 59 + ($activityOrder == null ? 43 : $activityOrder.hashCode());
		final Object $supplierOrder = this.getSupplierOrder();
		result = result * 59 + ($supplierOrder == null ? 43 : $supplierOrder.hashCode());
		final Object $sortByGmtCreate = this.getSortByGmtCreate();
		result = result * 59 + ($sortByGmtCreate == null ? 43 : $sortByGmtCreate.hashCode());
		final Object $sortByFinishTime = this.getSortByFinishTime();
		result = result * 59 + ($sortByFinishTime == null ? 43 : $sortByFinishTime.hashCode());
		final Object $relationType = this.getRelationType();
		result = result * 59 + ($relationType == null ? 43 : $relationType.hashCode());
		final Object $statusInt = this.getStatusInt();
		result = result * 59 + ($statusInt == null ? 43 : $statusInt.hashCode());
		final Object $appItemFilterType = this.getAppItemFilterType();
		result = result * 59 + ($appItemFilterType == null ? 43 : $appItemFilterType.hashCode());
		final Object $orderTimeType = this.getOrderTimeType();
		result = result * 59 + ($orderTimeType == null ? 43 : $orderTimeType.hashCode());
		final Object $itemIds = this.getItemIds();
		// A List's hashCode depends on its elements and their order, matching the order-sensitive
		// list comparison in equals.
		result = result * 59 + ($itemIds == null ? 43 : $itemIds.hashCode());
		final Object $appItemIds = this.getAppItemIds();
		result = result * 59 + ($appItemIds == null ? 43 : $appItemIds.hashCode());
		final Object $supplierIds = this.getSupplierIds();
		result = result * 59 + ($supplierIds == null ? 43 : $supplierIds.hashCode());
		final Object $customerSearchOne = this.getCustomerSearchOne();
		result = result * 59 + ($customerSearchOne == null ? 43 : $customerSearchOne.hashCode());
		final Object $customerSearchTwo = this.getCustomerSearchTwo();
		result = result * 59 + ($customerSearchTwo == null ? 43 : $customerSearchTwo.hashCode());
		final Object $customerSearchThree = this.getCustomerSearchThree();
		result = result * 59 + ($customerSearchThree == null ? 43 : $customerSearchThree.hashCode());
		final Object $customerSearchFour = this.getCustomerSearchFour();
		result = result * 59 + ($customerSearchFour == null ? 43 : $customerSearchFour.hashCode());
		final Object $customerSearchFive = this.getCustomerSearchFive();
		result = result * 59 + ($customerSearchFive == null ? 43 : $customerSearchFive.hashCode());
		final Object $customerSearchSix = this.getCustomerSearchSix();
		result = result * 59 + ($customerSearchSix == null ? 43 : $customerSearchSix.hashCode());
		// Two queries that differ only in the order of two list elements get different hashes,
		// which agrees with equals treating them as unequal.
		return result;
	}

	@Override
	public String toString() {
		// Dates appear in Date.toString form in the JVM's default time zone, lists in their own
		// bracketed form, and null fields as the word null.
		return "OrdersAppSearchQuery(appId=" + this.getAppId() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", finishStartTime=" + this.getFinishStartTime() + ", finishEndTime=" + this.getFinishEndTime() + ", itemType=" + this.getItemType() + ", bizParams=" + this.getBizParams() + ", consumerId=" + this.getConsumerId() + ", orderType=" + this.getOrderType() + ", orderId=" + this.getOrderId() + ", namelike=" + this.getNamelike() + ", exchangeStatus=" + this.getExchangeStatus() + ", offset=" + this.getOffset() + ", max=" + this.getMax() + ", tableName=" + this.getTableName() + ", activityOrder=" + this.getActivityOrder() + ", supplierOrder=" + this.getSupplierOrder() + ", sortByGmtCreate=" + this.getSortByGmtCreate() + ", sortByFinishTime=" + this.getSortByFinishTime() + ", relationType=" + this.getRelationType() + ", statusInt=" + this.getStatusInt() + ", appItemFilterType=" + this.getAppItemFilterType() + ", orderTimeType=" + this.getOrderTimeType() + ", itemIds=" + this.getItemIds() + ", appItemIds=" + this.getAppItemIds() + ", supplierIds=" + this.getSupplierIds() + ", customerSearchOne=" + this.getCustomerSearchOne() + ", customerSearchTwo=" + this.getCustomerSearchTwo() + ", customerSearchThree=" + this.getCustomerSearchThree() + ", customerSearchFour=" + this.getCustomerSearchFour() + ", customerSearchFive=" + this.getCustomerSearchFive() + ", customerSearchSix=" + this.getCustomerSearchSix() + ")";
	}
}
