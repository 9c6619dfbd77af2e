/*
 * Mutable bean for one withdraw-cash audit entry: a developer's id, name and email, a type, a
 * status, a validity flag, a remark and timestamps. The setters only assign, so every field, the
 * flag included, can be null. Any rule tying type to status is enforced elsewhere, if at all.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbDeveloperWithdrawCashAuditEntity {

    private Long id;
    /**
     * The developer's name and email are copies held beside the id. Nothing here keeps them in
     * step with the developer record.
     */
    private Long developerId;
    private String developerName;
    /**
     * Any String is accepted. No format check is made on set.
     */
    private String email;
    /**
     * type and status are free Strings, so a misspelled value is stored without complaint.
     */
    private String type;
    private String status;
    /**
     * A boxed Boolean, so null, true and false are three distinct states. Unboxing null in a
     * condition throws NullPointerException.
     */
    private Boolean valid;
    private String remark;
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

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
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
