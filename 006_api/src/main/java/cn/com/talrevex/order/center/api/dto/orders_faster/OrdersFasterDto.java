package cn.com.talrevex.order.center.api.dto.orders_faster;

import java.io.Serializable;

public class OrdersFasterDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
