/*
 * Carries the filter, paging and sort values for an order export query as a plain mutable object
 * with no logic of its own. Each field is read and written only through its matching getter and
 * setter. Nothing checks or converts a value, so nulls, empty strings and a start later than the
 * end all pass through as given. The no-argument constructor leaves every field null. The
 * eleven-argument constructor fills the filter fields but leaves offset, max, orderBy, maxId,
 * consumerId and tb_suffix null for setters to supply.
 */
package cn.com.talrevex.order.center.api.dto.queryparam;

import java.util.Date;

public class ExportQueryDto {

    private Long appId;
    /**
     * Both dates keep the caller's own Date references, since neither the setters nor the
     * constructor copy them, so changing a passed Date later also changes the value held here.
     */
    private java.util.Date startDay;
    private java.util.Date endDay;
    private String orderId;
    private String orderType;
    private String bizParams;
    private String itemType;
    private String payStatus;
    private String exchangeStatus;
    /**
     * Boxed Integer rather than int, so an unset offset or max stays null instead of defaulting to
     * zero.
     */
    private Integer offset;
    private Integer max;
    private String orderBy;
    private Integer maxId;
    private String orderTimeType;
    private String partnerUserId;
    private java.lang.Long consumerId;
    private String tb_suffix;

    public String getOrderTimeType() {
        return orderTimeType;
    }

    public void setOrderTimeType(String orderTimeType) {
        this.orderTimeType = orderTimeType;
    }


    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public java.util.Date getStartDay() {
        return startDay;
    }

    public void setStartDay(java.util.Date startDay) {
        this.startDay = startDay;
    }

    public java.util.Date getEndDay() {
        return endDay;
    }

    public void setEndDay(java.util.Date endDay) {
        this.endDay = endDay;
    }

    public java.lang.Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(java.lang.Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(String exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getMaxId() {
        return maxId;
    }

    public void setMaxId(Integer maxId) {
        this.maxId = maxId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBizParams() {
        return bizParams;
    }

    public void setBizParams(String bizParams) {
        this.bizParams = bizParams;
    }

    /**
     * The accessor names keep the underscore of tb_suffix as it stands.
     */
    public String getTb_suffix() {
        return tb_suffix;
    }

    public void setTb_suffix(String tb_suffix) {
        this.tb_suffix = tb_suffix;
    }

    /**
     * Every field stays null until a setter assigns it.
     */
    public ExportQueryDto() {
    }

    /**
     * The parameters are not in field order: partnerUserId comes sixth, between orderType and
     * bizParams, yet is assigned last, so positional callers must follow this signature rather
     * than the field list.
     */
    public ExportQueryDto(Long appId, Date startDay, Date endDay, String orderId, String orderType, String partnerUserId, String bizParams, String itemType, String payStatus, String exchangeStatus, String orderTimeType) {
        this.appId = appId;
        this.startDay = startDay;
        this.endDay = endDay;
        this.orderId = orderId;
        this.orderType = orderType;
        this.bizParams = bizParams;
        this.itemType = itemType;
        this.payStatus = payStatus;
        this.exchangeStatus = exchangeStatus;
        this.orderTimeType = orderTimeType;
        this.partnerUserId = partnerUserId;
    }


}
