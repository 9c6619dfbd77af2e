/*
 * Plain serializable holder with the same sixteen fields as OrdersFasterDto but no helper
 * constructors; Lombok @Data generates its accessors, equals, hashCode and toString, and nothing
 * here stamps timestamps.
 */
package cn.com.talrevex.order.center.api.dto.orders_faster;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrderFasterViewDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private Long consumerId;
    private Long appId;
    private String orderNum;
    private String type;
    private Integer fasterType;
    private String brief;
    private String account;
    private Integer actualPrice;
    private String developBizId;
    private Integer relationType;
    private Date lastSendTime;
    private Date orderGmtCreate;
    private Date gmtCreate;
    private Date gmtModified;
}
