/*
 * Mutable bean for one withdraw-cash order: developer id, amount, status, remarks and two
 * timestamps. All fields are boxed and start null, and the accessors neither check nor convert
 * values.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbDeveloperWithdrawCashOrderEntity {

    private Long id;
    private Long developerId;
    /**
     * A whole-number Long with no sign or range check, so a negative or null amount is stored as
     * given.
     */
    private Long money;
    private String status;
    /**
     * The property is remarks, plural, while the other amb beans use remark. Mapping by name must
     * follow that spelling.
     */
    private String remarks;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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
