/*
 * Mutable holder for a uniqueness record keyed by an app id, a developer business id and a source
 * string, with row timestamps; a constructor flag can fill both timestamps for a new row.
 */
package cn.com.talrevex.order.center.biz.entity.unique_check;

import java.util.Date;

public class UniqueOrderCheckEntity {

    private Long id;
    private Long appId;
    private String developerBizId;
    private String source;
    private Date gmtCreate;
    private Date gmtModified;

    public UniqueOrderCheckEntity() {
    }

    /**
     * true sets gmtCreate to a new Date and points gmtModified at that same instance, so a setTime
     * call on one shows in both; false leaves both timestamps null, like the no-argument
     * constructor.
     */
    public UniqueOrderCheckEntity(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }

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

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
