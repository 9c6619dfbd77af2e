/*
 * A serializable bean describing one shipment of an order: the express company and tracking
 * number, the affected order item ids, and a supplier shipment-request id and quantity. Two flags
 * mark a repeat delivery and an order with multiple express records. Accessors are hand-written
 * and store objects and lists by reference.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.List;

public class SendDto  implements Serializable {

    private static final long serialVersionUID = -2793560962051132586L;

    private Long orderId;

    private String deliverInfo;//发货信息

    private String expressName;//物流公司

    private String expressId;//快递单号

    private List<Long> orderItemIdList; //订单详情Id列表

    private String syncId;//供应商相关发货申请单id

    /**
     * Because this is a Long, it may be null when unset, and unboxing it in arithmetic throws
     * NullPointerException. Under the full-overwrite rule, a value of 5 after an earlier 3
     * describes all 5 items, not 5 more.
     */
    private Long deliveryQuantity;//供应商发货物品数量,全量覆盖，包含了原有物品以及本次发货物品

    /**
     * Primitive booleans default to false, so an instance built without calling the setters reads
     * as a first delivery with a single express record.
     */
    private boolean notFirstDelivery;//是否不是首次发货

    private boolean multiExpressType;//是否为一单多物流

    public String getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(String deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public List<Long> getOrderItemIdList() {
        return orderItemIdList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this object; null
     * and empty lists are stored as given.
     */
    public void setOrderItemIdList(List<Long> orderItemIdList) {
        this.orderItemIdList = orderItemIdList;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

	public String getSyncId() {
		return syncId;
	}

	public void setSyncId(String syncId) {
		this.syncId = syncId;
	}

	public Long getDeliveryQuantity() {
		return deliveryQuantity;
	}

	public void setDeliveryQuantity(Long deliveryQuantity) {
		this.deliveryQuantity = deliveryQuantity;
	}

    public boolean isNotFirstDelivery() {
        return notFirstDelivery;
    }

    public void setNotFirstDelivery(boolean notFirstDelivery) {
        this.notFirstDelivery = notFirstDelivery;
    }

    public boolean isMultiExpressType() {
        return multiExpressType;
    }

    public void setMultiExpressType(boolean multiExpressType) {
        this.multiExpressType = multiExpressType;
    }
}
