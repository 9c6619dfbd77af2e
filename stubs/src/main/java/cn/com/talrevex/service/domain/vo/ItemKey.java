// Stand-in for the maker's item bundle of the main service centre (not on any registry).
package cn.com.talrevex.service.domain.vo;

import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;

import java.io.Serializable;

/**
 * Stand-in for the maker's item bundle (not on any registry): the app, the developer's app item and the platform item
 * an exchange is about; any of the items may be null.
 */
public class ItemKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private AppDO app;
    private AppItemDO appItem;
    private ItemDO item;

    public static ItemKey generate(ItemDO item, AppItemDO appItem, AppDO app) {
        ItemKey key = new ItemKey();
        key.setItem(item);
        key.setAppItem(appItem);
        key.setApp(app);
        return key;
    }

    /** The platform item's type, or the app item's own type when no platform item backs it. */
    public String getItemType() {
        if (item != null) {
            return item.getType();
        }
        return appItem == null ? null : appItem.getType();
    }

    /** A platform item exchanged directly (no app item). */
    public boolean isItemMode() {
        return item != null && appItem == null;
    }

    /** An app item backed by a platform item. */
    public boolean isTalrevexAppItemMode() {
        return item != null && appItem != null;
    }

    /** The developer's own app item (no platform item). */
    public boolean isSelfAppItemMode() {
        return item == null && appItem != null;
    }

    public AppDO getApp() {
        return app;
    }

    public void setApp(AppDO app) {
        this.app = app;
    }

    public AppItemDO getAppItem() {
        return appItem;
    }

    public void setAppItem(AppItemDO appItem) {
        this.appItem = appItem;
    }

    public ItemDO getItem() {
        return item;
    }

    public void setItem(ItemDO item) {
        this.item = item;
    }
}
