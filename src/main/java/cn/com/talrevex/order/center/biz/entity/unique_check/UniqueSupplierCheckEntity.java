/*
 * Mutable holder that pairs a supplier string and a supplier order number with an internal order
 * number and a type string, plus row timestamps. There is no constructor logic and no validation,
 * so all seven fields start null and hold exactly what the setters were given, including empty
 * strings.
 */
package cn.com.talrevex.order.center.biz.entity.unique_check;

import java.util.Date;

public class UniqueSupplierCheckEntity {

    private Long id;
    private String supplier;
    /**
     * supplierOrderNum and orderNum are independent strings; nothing here ties one to the other or
     * checks either for null or empty.
     */
    private String supplierOrderNum;
    private String orderNum;
    private String type;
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

    public String getSupplierOrderNum() {
        return supplierOrderNum;
    }

    public void setSupplierOrderNum(String supplierOrderNum) {
        this.supplierOrderNum = supplierOrderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
