/*
 * Serializable record linking a queue entry, by queueId and batchId, to a consumer and the
 * resulting orderId, with creation and modification times.
 */
package cn.com.talrevex.order.center.api.dto.seckill;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TakeOrderQueueRecordDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long queueId;
    private String batchId;
    private Long consumerId;
    private Long orderId;
    private Date gmtCreate;
    private Date gmtModified;
}
