/*
 * Mutable holder describing one supplier product: supplier and product identifiers, a name, a
 * mobile number and a province, three integer prices, a game id and a free-form extra string, plus
 * row timestamps. It has one getter and one setter per field and no logic, so nothing here keeps
 * the three prices consistent with one another or checks that any field is filled.
 */
package cn.com.talrevex.order.center.biz.entity.supplier_order;

import java.util.Date;

public class SupplierProductEntity {

    private Long id;
    private String supplier;
    private String productId;
    private String name;
    private String mobile;
    private String province;
    /**
     * The prices are boxed Integers that may be null, so arithmetic such as getFacePrice() -
     * getActualPrice() unboxes them and throws NullPointerException when either is unset; this
     * class sets no unit or range, so any such check falls to the caller.
     */
    private Integer facePrice;
    private Integer actualPrice;
    private Integer supplierPrice;
    private String gameId;
    /**
     * Stored as a plain string; any structure inside it is read and written only by callers.
     */
    private String extra;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(Integer facePrice) {
        this.facePrice = facePrice;
    }

    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Integer getSupplierPrice() {
        return supplierPrice;
    }

    public void setSupplierPrice(Integer supplierPrice) {
        this.supplierPrice = supplierPrice;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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
