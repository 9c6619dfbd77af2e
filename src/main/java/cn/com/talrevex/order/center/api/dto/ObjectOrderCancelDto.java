/*
 * Carries a request to cancel one order: its id, a reason text, who is cancelling and, optionally,
 * a list of order item ids.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.List;

/***
 *  用户取消订单DTO
 */
public class ObjectOrderCancelDto implements Serializable {

    /**
     * Values for type. Because type is an Integer, null or any other number is not rejected here.
     */
    public static final int TYPE_ADMIN = 1;
    public static final int TYPE_NORMAL = 2;

    private static final long serialVersionUID = 6032309522208019094L;

    // 订单id
    private Long orderId;

    private String reason4consumer;
    // 1=管理员 2=正常
    private Integer type;

    /**
     * Stored and returned by reference, and null when never set.
     */
    private List<Long> orderItemIds;

    public List<Long> getOrderItemIds() {
        return orderItemIds;
    }

    public void setOrderItemIds(List<Long> orderItemIds) {
        this.orderItemIds = orderItemIds;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getReason4consumer() {
        return reason4consumer;
    }

    public void setReason4consumer(String reason4consumer) {
        this.reason4consumer = reason4consumer;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
