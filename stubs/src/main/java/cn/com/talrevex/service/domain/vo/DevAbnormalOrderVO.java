package cn.com.talrevex.service.domain.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/** Stand-in for the maker's view of a developer's abnormal order (not on any registry); fields as the order center's own copy. */
@Data
public class DevAbnormalOrderVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long orderId;
    private Integer relationType;
    private String orderNum;
    private String supplierBizId;
    private String partnerUserId;
    private Long consumerId;
    private Date gmtCreate;
    private String exchangeContent;
    private String activityName;
    private String exchangeStatus;
    private String error4Develop;
    private Integer lotteryType;
    private String lotteryCome;
}
