package cn.com.talrevex.order.center.api.dto.supplier_order;

import java.io.Serializable;

public class SupplierOrderDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
