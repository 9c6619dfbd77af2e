/*
 * Mutable record linking a phone string to province, city and supplier text, with creation and
 * modification times. Values are stored exactly as passed, so no trimming or reformatting of the
 * phone happens here.
 */
package cn.com.talrevex.order.center.biz.entity.phone_bill;

import java.util.Date;

public class PhoneAttributionEntity {

    private Long id;
    /**
     * phone is a String, not a number, so leading zeros and other characters are kept and lookups
     * must compare the exact text.
     */
    private String phone;
    private String province;
    private String city;
    private String supplier;
    private Date gmtCreate;
    private Date gmtModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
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
