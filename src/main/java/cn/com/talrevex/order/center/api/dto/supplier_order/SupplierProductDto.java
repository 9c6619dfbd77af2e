/*
 * Serializable supplier product record: product and game ids, mobile, province, face, actual and
 * supplier prices as Integer, and an extra string.
 */
package cn.com.talrevex.order.center.api.dto.supplier_order;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class SupplierProductDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String supplier;
    private String productId;
    private String name;
    private String mobile;
    private String province;
    private Integer facePrice;
    private Integer actualPrice;
    private Integer supplierPrice;
    private String gameId;
    private String extra;
    private Date gmtCreate;
    private Date gmtModified;
}
