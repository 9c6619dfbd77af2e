package cn.com.talrevex.order.center.api.dto.log;

import java.io.Serializable;

public class AlipayBatchLogDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
