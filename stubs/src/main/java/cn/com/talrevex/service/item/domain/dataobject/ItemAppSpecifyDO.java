// Stand-in for the maker's directed-item entry (an item reserved for one app, with its own stock) of the item centre (not on any registry).
package cn.com.talrevex.service.item.domain.dataobject;

import java.io.Serializable;

public class ItemAppSpecifyDO implements Serializable {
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
