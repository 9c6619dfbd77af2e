/*
 * Mutable bean for one consumer exchange record: consumer, app, type, related id and type, order
 * id, a JSON String, a switchs Long, an overDue date and timestamps. It also carries a tableName,
 * so the target table travels with the record, unlike the separate tableName arguments in
 * OrdersSimpleDao. All fields are boxed and null until set.
 */
package cn.com.talrevex.order.center.biz.entity.crecord;

import java.util.Date;

public class ConsumerExchangeRecordEntity {

    private Long id;
    private Long consumerId;
    private Long appId;
    /**
     * type and relationType are Integers here, while NotifyQueueEntity keeps its relationType as a
     * String.
     */
    private Integer type;
    private Long relationId;
    private Integer relationType;
    private Long orderId;
    /**
     * Held as raw text. Nothing here parses or validates it as JSON.
     */
    private String json;
    /**
     * A Long named switchs, stored and returned unchanged.
     */
    private Long switchs;
    /**
     * A plain Date, null until set. The caller's object is stored, not copied.
     */
    private Date overDue;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * A String that the accessors store as given, with no check on its content.
     */
    private String tableName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Long getSwitchs() {
        return switchs;
    }

    public void setSwitchs(Long switchs) {
        this.switchs = switchs;
    }

    public Date getOverDue() {
        return overDue;
    }

    public void setOverDue(Date overDue) {
        this.overDue = overDue;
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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
