/*
 * Mutable record of one processing entry for an order: the order id and number, the app and
 * consumer ids, a processType label, an operator and a remark, and two timestamps. Each field is
 * independent, so setting orderId does not fill orderNum, and none of them is checked or
 * defaulted.
 */
package cn.com.talrevex.order.center.biz.entity.order_process;

import java.util.Date;

public class OrdersProcessEntity {

    private Long id;
    private Long orderId;
    private String orderNum;
    private Long appId;
    private Long consumerId;
    /**
     * processType and operator are free text; any value, including null or empty, is stored as
     * given.
     */
    private String processType;
    private String operator;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Getter and setter hand the same Date object back and forth with no copy, so changing a
     * returned Date alters this record.
     */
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
