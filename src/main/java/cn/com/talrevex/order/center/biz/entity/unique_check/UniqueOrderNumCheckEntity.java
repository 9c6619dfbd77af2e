/*
 * Mutable holder for a single order-number record with an id and timestamps; it has no constructor
 * logic, so both timestamps stay null until their setters run, and nothing here checks that
 * orderNum is set or unique.
 */
package cn.com.talrevex.order.center.biz.entity.unique_check;

import java.util.Date;

public class UniqueOrderNumCheckEntity {

    private Long id;
    private String orderNum;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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
