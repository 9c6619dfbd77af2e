package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;

public class Orders4BalanceCheckDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
