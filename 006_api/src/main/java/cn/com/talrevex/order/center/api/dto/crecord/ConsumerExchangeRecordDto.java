package cn.com.talrevex.order.center.api.dto.crecord;

import java.io.Serializable;

public class ConsumerExchangeRecordDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
