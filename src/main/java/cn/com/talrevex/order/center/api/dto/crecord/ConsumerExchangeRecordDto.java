/*
 * Serializable consumer exchange record with Lombok accessors and three constructors that differ
 * only in how they prefill the id and timestamps.
 */
package cn.com.talrevex.order.center.api.dto.crecord;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ConsumerExchangeRecordDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long consumerId;
    private Long appId;
    private Integer type;
    private Long relationId;
    private Integer relationType;
    private Long orderId;
    private String json;
    private Long switchs;
    private Date overDue;
    private Date gmtCreate;
    private Date gmtModified;

    public ConsumerExchangeRecordDto() {
    }

    /**
     * Sets id and a fresh gmtModified, leaving gmtCreate null.
     */
    public ConsumerExchangeRecordDto(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    /**
     * When true, both timestamps share one Date instance and so are equal; when false, both stay
     * null, as they do with the no-argument constructor.
     */
    public ConsumerExchangeRecordDto(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }
}
