/*
 * Serializable refund record that ties an Alipay trade number to a pay-channel order, sub-order
 * and order, with a Long refundPrice, a reason and a status string; Lombok @Data generates its
 * accessors.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbAlipayPaybackDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long ambPaychannelOrderId;
    private Long ambSubOrderId;
    private Long orderId;
    private String orderNum;
    private String tradeNo;
    private Long refundPrice;
    private String reason;
    private String status;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
