package cn.com.talrevex.order.center.api.dto.seckill;

import java.io.Serializable;

public class TakeOrderQueueRecordDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
