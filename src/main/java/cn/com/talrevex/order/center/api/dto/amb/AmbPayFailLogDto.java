/*
 * Serializable log of a failed payment on a pay-channel order, holding the trade number, pay
 * amount, reason and order identifiers; Lombok @Data supplies accessors and equality.
 */
package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AmbPayFailLogDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private String orderNum;
    private Long ambPaychannelOrderId;
    private String tradeNum;
    private Long payMoney;
    private String reason;
    private Date gmtCreate;
    private Date gmtModified;
}
