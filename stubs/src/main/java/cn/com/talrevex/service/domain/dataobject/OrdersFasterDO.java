package cn.com.talrevex.service.domain.dataobject;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/** Stand-in for the maker's row type of the orders-faster side table (not on any registry). */
@Data
public class OrdersFasterDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long orderId;
    private Long consumerId;
    private Long appId;
    private String orderNum;
    private Integer fasterType;
    private Date lastSendTime;
    private Date orderGmtCreate;
}
