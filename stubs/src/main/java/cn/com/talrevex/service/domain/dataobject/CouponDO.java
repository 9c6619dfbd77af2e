// Stand-in for the maker's coupon of the main service centre (not on any registry); status is unused, locked or used.
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class CouponDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long batchId;
    private String status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
