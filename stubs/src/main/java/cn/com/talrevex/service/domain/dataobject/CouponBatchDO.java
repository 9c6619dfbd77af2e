// Stand-in for the maker's coupon batch of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;
import java.util.Date;

public class CouponBatchDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Date validEndDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(Date validEndDate) {
        this.validEndDate = validEndDate;
    }
}
