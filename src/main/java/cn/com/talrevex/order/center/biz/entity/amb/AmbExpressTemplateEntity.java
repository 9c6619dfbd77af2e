/*
 * Mutable bean for an express template owned by one app: a name, a type, a deleted flag and
 * timestamps. The fields are boxed and null until set, with no checks in the accessors. Options
 * for a template are held in AmbExpressTemplateOptionEntity rows that carry this id.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbExpressTemplateEntity {

    private Long id;
    /**
     * The owning app is held only by id.
     */
    private Long appId;
    private String name;
    /**
     * A free String. Any value, or null, is accepted.
     */
    private String type;
    /**
     * A boxed Boolean, so null is a third state beside true and false. Code that tests it directly
     * throws NullPointerException when it is null.
     */
    private Boolean deleted;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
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
