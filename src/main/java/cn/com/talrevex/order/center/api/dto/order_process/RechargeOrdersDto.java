/*
 * Serializable recharge order record holding the target account, an Integer face price and a
 * status string, alongside order, app and consumer ids; Lombok @Data generates its accessors.
 */
package cn.com.talrevex.order.center.api.dto.order_process;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class RechargeOrdersDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private String orderNum;
    private Long appId;
    private Long consumerId;
    private String account;
    private Integer facePrice;
    private String status;
    private Date gmtCreate;
    private Date gmtModified;
}
