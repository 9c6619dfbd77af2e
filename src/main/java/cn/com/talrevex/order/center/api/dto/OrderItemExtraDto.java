/*
 * Links an order item to matching orders on a supplier side and on a distributor side. Each side
 * has one parent order id as a String and a list of sub order ids as Longs, and the supplier side
 * also carries its id and name.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 *  记录供应商和分销商订单号和子订单号
 */

public class OrderItemExtraDto implements Serializable {

    private static final long serialVersionUID = -4485885811356730070L;

    private Long supplierId;

    private String supplierName;

    private String supplierParentOrderId;

    /**
     * Each list is kept as the reference passed to the setter and returned as is, so changes by
     * either holder are shared. The list is null until set.
     */
    private List<Long> supplierSubOrderIds;

    /**
     * The parent ids are Strings while the sub ids are Longs, so convert them before comparing.
     */
    private String distributorsParentOrderId;

    private List<Long> distributorsSubOrderIds;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierParentOrderId() {
        return supplierParentOrderId;
    }

    public void setSupplierParentOrderId(String supplierParentOrderId) {
        this.supplierParentOrderId = supplierParentOrderId;
    }

    public List<Long> getSupplierSubOrderIds() {
        return supplierSubOrderIds;
    }

    public void setSupplierSubOrderIds(List<Long> supplierSubOrderIds) {
        this.supplierSubOrderIds = supplierSubOrderIds;
    }

    public String getDistributorsParentOrderId() {
        return distributorsParentOrderId;
    }

    public void setDistributorsParentOrderId(String distributorsParentOrderId) {
        this.distributorsParentOrderId = distributorsParentOrderId;
    }

    public List<Long> getDistributorsSubOrderIds() {
        return distributorsSubOrderIds;
    }

    public void setDistributorsSubOrderIds(List<Long> distributorsSubOrderIds) {
        this.distributorsSubOrderIds = distributorsSubOrderIds;
    }
}
