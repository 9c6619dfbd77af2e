/*
 * Serializable supplier and type row with two Boolean wrapper flags, enable and talrevexSwitch,
 * each of which may be null as well as true or false.
 */
package cn.com.talrevex.order.center.api.dto.supplier_order;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class SupplierMiddleTableDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String supplier;
    private String type;
    private Boolean enable;
    private Boolean talrevexSwitch;
    private Date gmtCreate;
    private Date gmtModified;
}
