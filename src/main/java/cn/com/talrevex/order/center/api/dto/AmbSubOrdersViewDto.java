/*
 * Serializable view of one sub-order that links it by id to its parent order, developer, app,
 * item, postsale order and pay-channel order; Lombok @Data supplies accessors, equals and
 * hashCode.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbSubOrdersViewDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String orderNum;
    private String shipStatus;
    private String settleStatus;
    private Long ambPostsaleOrdersId;
    private Long developerId;
    private Long ordersId;
    private Long appId;
    private Long itemId;
    private Long appItemId;
    private Long ambPaychannelOrdersId;
    /**
     * The prices are plain Long values, and this class applies no unit, rounding or range check to
     * them.
     */
    private Long expressPrice;
    private Long talrevexSalePrice;
    private Long dlpSalePrice;
    private Long consumerPayBackPrice;
    private Date finishTime;
    private String ordersSource;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
