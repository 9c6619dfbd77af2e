/*
 * Pairs an app item id with a quantity, num. Neither is checked, so null or non-positive counts
 * pass through.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class AppItemExchangeDto implements Serializable {

    /**
     * Fixed id of -1 for serialization compatibility.
     */
    private static final long serialVersionUID = -1L;

    private Long appItemId;
    private Integer num;

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
