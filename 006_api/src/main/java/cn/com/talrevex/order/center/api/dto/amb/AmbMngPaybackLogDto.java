package cn.com.talrevex.order.center.api.dto.amb;

import java.io.Serializable;

public class AmbMngPaybackLogDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
