package cn.com.talrevex.order.center.api.dto.orders;

import java.io.Serializable;

public class OrdersSeriousExcetpionDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
