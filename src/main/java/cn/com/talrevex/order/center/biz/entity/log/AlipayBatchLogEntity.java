/*
 * Mutable holder for one batch record: a batch number, a count, a fee and detail payload kept as
 * text, a status and message, and two timestamps. Every field starts null and changes only through
 * its setter, and nothing is validated or derived.
 */
package cn.com.talrevex.order.center.biz.entity.log;

import java.util.Date;

public class AlipayBatchLogEntity {

    private Long id;
    private String batchNo;
    private Integer batchNum;
    /**
     * batchFee is plain text, so nothing here checks that it parses as a number or agrees with
     * batchNum.
     */
    private String batchFee;
    private String detailData;
    private String status;
    private String message;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Returns a boxed Integer that stays null until set; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(Integer batchNum) {
        this.batchNum = batchNum;
    }

    public String getBatchFee() {
        return batchFee;
    }

    public void setBatchFee(String batchFee) {
        this.batchFee = batchFee;
    }

    public String getDetailData() {
        return detailData;
    }

    public void setDetailData(String detailData) {
        this.detailData = detailData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that object show through
     * getGmtCreate.
     */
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
