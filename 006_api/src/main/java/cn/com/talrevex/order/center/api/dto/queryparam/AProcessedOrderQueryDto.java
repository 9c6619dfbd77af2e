package cn.com.talrevex.order.center.api.dto.queryparam;

import java.io.Serializable;

public class AProcessedOrderQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
