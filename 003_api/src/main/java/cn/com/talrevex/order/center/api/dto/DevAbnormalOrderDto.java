/*
 * Serializable data carrier for one order record with its consumer, activity, exchange and lottery
 * details plus an error text field; Lombok's @Data generates its accessors, equals, hashCode and
 * toString.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class DevAbnormalOrderDto implements Serializable {
	private static final long serialVersionUID = 5331585355744752824L;

    private Long orderId;
    
    private Integer relationType;

    private String orderNum;

    private String partnerUserId;

    private Long consumerId;

    private Date gmtCreate;

    private String exchangeContent;

    private String activityName;

    private String exchangeStatus;

    private Integer lotteryType;

    private String lotteryCome;

    private String error4Develop;
    
    private String relationId;
}
