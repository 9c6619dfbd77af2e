/*
 * Mutable record attaching a free-text remark to an order id, with creation and modification
 * times. Nothing links the two timestamps; each keeps whatever Date the caller sets, or null.
 */
package cn.com.talrevex.order.center.biz.entity.order_process;

import java.util.Date;

public class OrdersRemarksEntity {

    private Long id;
    private Long orderId;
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

    /**
     * A null orderId is accepted, so a caller has to check it before using it to find the order.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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
