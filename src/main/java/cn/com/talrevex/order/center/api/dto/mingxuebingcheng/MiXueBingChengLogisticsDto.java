/*
 * Serializable carrier pairing a list of order item ids with a sync id and a push status flag. It
 * uses only plain accessors.
 */
package cn.com.talrevex.order.center.api.dto.mingxuebingcheng;

import java.io.Serializable;
import java.util.List;

/**
 * 商家异步推送物流信息，以 orderItemId 标识订单子项
 */
public class MiXueBingChengLogisticsDto implements Serializable {
    private static final long serialVersionUID = 9052492772700290242L;

    private List<Long> orderItemIdList;

    private String syncId;
    /**
     * Being a Boolean, it can be null, which callers must tell apart from false.
     */
    private Boolean pushStatus;

    public List<Long> getOrderItemIdList() {
        return orderItemIdList;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show through
     * getOrderItemIdList.
     */
    public void setOrderItemIdList(List<Long> orderItemIdList) {
        this.orderItemIdList = orderItemIdList;
    }

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public Boolean getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Boolean pushStatus) {
        this.pushStatus = pushStatus;
    }
}
