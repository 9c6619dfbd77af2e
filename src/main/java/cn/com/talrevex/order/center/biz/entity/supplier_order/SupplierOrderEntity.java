/*
 * Mutable holder for one supplier order row: it links an internal order id and order number to a
 * supplier product id and a supplier business id, keeps parameters, data, status and error message
 * as plain strings, and records send, create and modify times. Three constructors decide which
 * timestamps start filled. Every other field stays null until its setter runs.
 */
package cn.com.talrevex.order.center.biz.entity.supplier_order;

import java.util.Date;

public class SupplierOrderEntity {

    private Long id;
    private Long orderId;
    private String talrevexOrderNum;
    private Long supplierProductId;
    private String supplierBizId;
    private String supplierInfo;
    private String bizParams;
    private String bizData;
    private String status;
    private String errorMessage;
    private Date sendTime;
    private Date gmtCreate;
    private Date gmtModified;

    /**
     * Leaves every field null, including both timestamps.
     */
    public SupplierOrderEntity() {
    }

    /**
     * Fills only id and sets gmtModified to the current time, leaving gmtCreate and all data
     * fields null, so the object carries just a key and a fresh modification time.
     */
    public SupplierOrderEntity(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    /**
     * With true, both timestamps are set from one new Date; with false the result is the same as
     * the no-argument constructor.
     */
    public SupplierOrderEntity(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            // gmtModified now refers to the same Date instance as gmtCreate, so setTime on one
            // changes the other; replacing either one through its setter ends that sharing.
            this.gmtModified = this.gmtCreate;
        }
    }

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

    public String getTalrevexOrderNum() {
        return talrevexOrderNum;
    }

    public void setTalrevexOrderNum(String talrevexOrderNum) {
        this.talrevexOrderNum = talrevexOrderNum;
    }

    public Long getSupplierProductId() {
        return supplierProductId;
    }

    public void setSupplierProductId(Long supplierProductId) {
        this.supplierProductId = supplierProductId;
    }

    public String getSupplierBizId() {
        return supplierBizId;
    }

    public void setSupplierBizId(String supplierBizId) {
        this.supplierBizId = supplierBizId;
    }

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(String supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public String getBizParams() {
        return bizParams;
    }

    public void setBizParams(String bizParams) {
        this.bizParams = bizParams;
    }

    public String getBizData() {
        return bizData;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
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
