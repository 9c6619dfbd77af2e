/*
 * Mutable bean for a payback log entry. It has the same order, order number, sub-order and amount
 * fields as AmbCostPaybackFailLogEntity, but keeps an operator and a remark where that bean keeps
 * a reason. All fields are boxed and null until set.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbMngPaybackLogEntity {

    private Long id;
    private Long orderId;
    private String orderNum;
    private Long ambSubOrderId;
    /**
     * Boxed Long. Null and 0 are different values, and unboxing null throws NullPointerException.
     */
    private Long paybackMoney;
    /**
     * Free String, stored as given with no check.
     */
    private String operator;
    private String remark;
    /**
     * The stored Date objects are the caller's own, so mutating one later changes this bean too.
     */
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

    public Long getAmbSubOrderId() {
        return ambSubOrderId;
    }

    public void setAmbSubOrderId(Long ambSubOrderId) {
        this.ambSubOrderId = ambSubOrderId;
    }

    public Long getPaybackMoney() {
        return paybackMoney;
    }

    public void setPaybackMoney(Long paybackMoney) {
        this.paybackMoney = paybackMoney;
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
