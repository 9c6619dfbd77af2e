/*
 * Mutable record of a typed JSON text with an Integer done marker and two timestamps; the boolean
 * constructor can stamp both timestamps at creation.
 */
package cn.com.talrevex.order.center.biz.entity.orders;

import java.util.Date;

public class OrdersSeriousExcetpionEntity {

    private Long id;
    private String stype;
    private String json;
    /**
     * done is an Integer, not a boolean, and no particular values are enforced.
     */
    private Integer done;
    private Date gmtCreate;
    private Date gmtModified;

    public OrdersSeriousExcetpionEntity() {
    }

    /**
     * With true, gmtCreate gets the current time and gmtModified refers to that same Date object,
     * so changing one in place changes both; with false, both stay null, as with the no-argument
     * constructor.
     */
    public OrdersSeriousExcetpionEntity(boolean init4insert) {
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

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Integer getDone() {
        return done;
    }

    public void setDone(Integer done) {
        this.done = done;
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
