/*
 * Groups an app id, item id and app item id with a Long count; it has no id or timestamps and adds
 * nothing up itself.
 */
package cn.com.talrevex.order.center.biz.entity.orders;

public class ItemAppStatEntity {

    private Long appId;
    private Long itemId;
    private Long appItemId;
    private Long count;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Long getCount() {
        return count;
    }

    /**
     * A null count is stored as is; adding to it needs a null check first.
     */
    public void setCount(Long count) {
        this.count = count;
    }
}
