// Stand-in for the maker's pre-allocated stock point (an item's stock set aside for one app) of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.dataobject;

import java.io.Serializable;

public class PreStockPointDO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long itemId;
    private Long appId;
    private Long remaining;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getRemaining() {
        return remaining;
    }

    public void setRemaining(Long remaining) {
        this.remaining = remaining;
    }
}
