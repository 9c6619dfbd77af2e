/*
 * Serializable order slice holding actualPrice and talrevexActualPrice as Integers, each with its
 * own pay status string, plus the overall status, finish time and identifiers; Lombok generates
 * its accessors.
 */
package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class Orders4BalanceCheckDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String orderNum;
    private Long appId;
    private Long developerId;
    private Long consumerId;
    private Integer actualPrice;
    private Integer talrevexActualPrice;
    private String payStatus;
    private String talrevexPayStatus;
    private String status;
    private Date finishTime;
    private Date gmtCreate;
    private Date gmtModified;
}
