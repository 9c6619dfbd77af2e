/*
 * Mutable holder for one record that ties a queue id and a batch id to a consumer and an order,
 * with creation and modification times. Every field is a nullable boxed or reference type that
 * changes only through its setter, and nothing here validates or defaults a value.
 */
package cn.com.talrevex.order.center.biz.entity.queue;

import java.util.Date;

public class TakeOrderQueueRecordEntity {

    private Long id;
    private Long queueId;
    private String batchId;
    private Long consumerId;
    private Long orderId;
    /**
     * The Date getters and setters pass the stored reference itself, so a caller that mutates a
     * returned Date also changes this record's timestamp.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQueueId() {
        return queueId;
    }

    public void setQueueId(Long queueId) {
        this.queueId = queueId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
