package cn.com.talrevex.order.center.api.dto.order_process;

import java.io.Serializable;

public class OrdersRemarksDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
