/*
 * Carries two Long figures for an order export: the largest id and the order count. Both are
 * wrappers and stay null until set.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class OrderExportTotalDto implements Serializable {

    private static final long serialVersionUID = 7175828668174107130L;
    /**
     * 最大id
     */
    private Long maxId;
    /**
     * 订单数量
     */
    private Long total;

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
