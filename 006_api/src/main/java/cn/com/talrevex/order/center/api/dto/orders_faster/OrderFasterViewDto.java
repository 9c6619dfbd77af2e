package cn.com.talrevex.order.center.api.dto.orders_faster;

import java.io.Serializable;

public class OrderFasterViewDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
