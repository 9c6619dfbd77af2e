package cn.com.talrevex.order.center.api.dto.seckill;

import java.io.Serializable;

public class TakeOrderQueueDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
