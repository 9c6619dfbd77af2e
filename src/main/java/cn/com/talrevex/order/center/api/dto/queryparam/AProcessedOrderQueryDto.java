/*
 * Serializable query criteria: app id, order number, a start and end time window, and offset and
 * max paging values, all nullable wrappers.
 */
package cn.com.talrevex.order.center.api.dto.queryparam;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AProcessedOrderQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private String orderNum;
    private Date startTime;
    private Date endTime;
    private Integer offset;
    private Integer max;
}
