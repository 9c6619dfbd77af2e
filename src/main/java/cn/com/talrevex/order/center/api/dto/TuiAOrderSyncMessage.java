/*
 * Serializable sync message carrying one order's item id, app id, consumer id, order id, operating
 * activity id and create time; it is a plain holder with no checks on any value.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class TuiAOrderSyncMessage implements Serializable {

    private static final long serialVersionUID = 4296632466601065660L;
    private Long itemId;
    private Long appId;
    private Long consumerId;
    private Long orderId;
    private Long operatingActivityId;
    private Date gmtCreate;

    /**
     * Leaves every field null so values can be filled through the setters afterwards.
     */
    public TuiAOrderSyncMessage(){}

    /**
     * Takes values in field order; the first five are all Long, so swapping two ids still
     * compiles. The Date is stored by reference, so later changes to the caller's Date object show
     * through.
     */
    public TuiAOrderSyncMessage(Long itemId, Long appId, Long consumerId, Long orderId, Long operatingActivityId, Date gmtCreate) {
        this.itemId = itemId;
        this.appId = appId;
        this.consumerId = consumerId;
        this.orderId = orderId;
        this.operatingActivityId = operatingActivityId;
        this.gmtCreate = gmtCreate;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOperatingActivityId() {
        return operatingActivityId;
    }

    public void setOperatingActivityId(Long operatingActivityId) {
        this.operatingActivityId = operatingActivityId;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
