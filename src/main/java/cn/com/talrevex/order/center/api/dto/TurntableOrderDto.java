/*
 * Serializable turntable order record with Lombok accessors; it carries both a numeric orderId and
 * a string orderNum, and prizeType and status are unconstrained Integers.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TurntableOrderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Long consumerId;
    private Long credits;
    private Long operatingActivityId;
    private Long orderId;
    private String orderNum;
    private String developerBizId;
    private Integer prizeType;
    private Integer status;
    private Date gmtCreate;
    private Date gmtModified;
}
