package cn.com.talrevex.order.center.api.dto.unique_check;

import java.io.Serializable;

public class UniqueSupplierCheckDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
