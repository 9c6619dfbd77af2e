// Stand-in for the maker's developer record of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;
import java.util.Date;

public class DeveloperDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String company;
    private String phone;
    private Integer remindMoney;
    private Date lastRemindTime;
    private Date gmtModified;

    public DeveloperDO() {
    }

    /** An update object: id set, gmtModified now. */
    public DeveloperDO(Long id) {
        this.id = id;
        this.gmtModified = new Date();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getRemindMoney() {
        return remindMoney;
    }

    public void setRemindMoney(Integer remindMoney) {
        this.remindMoney = remindMoney;
    }

    public Date getLastRemindTime() {
        return lastRemindTime;
    }

    public void setLastRemindTime(Date lastRemindTime) {
        this.lastRemindTime = lastRemindTime;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
