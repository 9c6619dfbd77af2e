package cn.com.talrevex.service.domain.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/** Stand-in for the maker's view of a stalled order in the orders-faster side table (not on any registry). */
@Data
public class OrderFasterVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long orderId;
    private String orderNum;
    private Long consumerId;
    private Long appId;
    private Integer fasterType;
    private Date orderGmtCreate;
}
