/*
 * Serializable remark linked to an order by orderId, with creation and modification times; Lombok
 * generates its accessors.
 */
package cn.com.talrevex.order.center.api.dto.order_process;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrdersRemarksDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
