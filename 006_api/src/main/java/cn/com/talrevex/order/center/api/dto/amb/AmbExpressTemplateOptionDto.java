package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;

public class AmbExpressTemplateOptionDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
