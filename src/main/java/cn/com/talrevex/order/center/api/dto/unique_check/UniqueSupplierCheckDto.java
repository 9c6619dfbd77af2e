/*
 * Serializable row tying a supplier and its supplier order number to an order number and a type
 * string.
 */
package cn.com.talrevex.order.center.api.dto.unique_check;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UniqueSupplierCheckDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String supplier;
    private String supplierOrderNum;
    private String orderNum;
    private String type;
    private Date gmtCreate;
    private Date gmtModified;

    public UniqueSupplierCheckDto() {
    }

    /**
     * True stamps gmtCreate and gmtModified with one shared Date; false leaves both null, like the
     * no-argument form.
     */
    public UniqueSupplierCheckDto(boolean init4insert) {
        if (init4insert) {
            this.gmtCreate = new Date();
            this.gmtModified = this.gmtCreate;
        }
    }
}
