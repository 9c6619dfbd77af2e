/*
 * Mutable bean for one option of an express template: the template's id, an areas String, a price
 * and timestamps. All fields are boxed and null until set. Nothing here parses areas or checks
 * that the template exists.
 */
package cn.com.talrevex.order.center.biz.entity.amb;

import java.util.Date;

public class AmbExpressTemplateOptionEntity {

    private Long id;
    /**
     * Points at a template by id only. The template object itself is not held.
     */
    private Long expressTemplateId;
    /**
     * A single String, kept exactly as set. No splitting or validation happens here.
     */
    private String areas;
    /**
     * A Long, so an unset price is null rather than 0.
     */
    private Long expressPrice;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getExpressTemplateId() {
        return expressTemplateId;
    }

    public void setExpressTemplateId(Long expressTemplateId) {
        this.expressTemplateId = expressTemplateId;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public Long getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(Long expressPrice) {
        this.expressPrice = expressPrice;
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
