package cn.com.talrevex.order.center.api.dto.queryparam;

import java.io.Serializable;

public class AabnormalOrderQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
