/*
 * Serializable message carrying only an order id and a consumer id, with Lombok-generated
 * accessors.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderSyncMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long consumerId;
}
