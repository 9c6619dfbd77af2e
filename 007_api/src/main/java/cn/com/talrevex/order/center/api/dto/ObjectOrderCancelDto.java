/*
 * Serializable bean holding an order id and a reason text for the consumer, used as the input when
 * such an order is cancelled; both setters store values unchecked and accept null.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class ObjectOrderCancelDto implements Serializable {
    private Long orderId;
    private String reason4consumer;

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
}
