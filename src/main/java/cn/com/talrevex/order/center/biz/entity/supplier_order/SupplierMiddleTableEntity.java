/*
 * Mutable holder that pairs a supplier string and a type string with two on/off flags and row
 * timestamps; it has one getter and one setter per field and no other logic or defaults.
 */
package cn.com.talrevex.order.center.biz.entity.supplier_order;

import java.util.Date;

public class SupplierMiddleTableEntity {

    private Long id;
    private String supplier;
    private String type;
    /**
     * Both flags are boxed Booleans with three states (null, true, false), so code that unboxes
     * them, as in if (entity.getEnable()), throws NullPointerException while the field is null;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean enable;
    private Boolean talrevexSwitch;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getTalrevexSwitch() {
        return talrevexSwitch;
    }

    public void setTalrevexSwitch(Boolean talrevexSwitch) {
        this.talrevexSwitch = talrevexSwitch;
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
