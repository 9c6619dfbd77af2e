package cn.com.talrevex.order.center.api.dto.phone_bill;

import java.io.Serializable;

public class PhoneAttributionDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
