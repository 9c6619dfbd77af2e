/*
 * Serializable log entry for a failed cost payback on a sub-order, holding the payback amount, the
 * reason and the order identifiers; accessors come from Lombok @Data.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbCostPaybackFailLogDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private String orderNum;
    private Long ambSubOrderId;
    private Long paybackMoney;
    private String reason;
    private Date gmtCreate;
    private Date gmtModified;
}
