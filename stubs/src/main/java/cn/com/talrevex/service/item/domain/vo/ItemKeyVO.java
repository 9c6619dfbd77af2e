// Stand-in for the maker's display view of an item bundle of the item centre (not on any registry).
package cn.com.talrevex.service.item.domain.vo;

import cn.com.talrevex.service.domain.vo.ItemKey;

import java.io.Serializable;

public class ItemKeyVO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final Integer MARK_NORMAL = 0;
    public static final Integer MARK_TIME = 1;
    public static final Integer MARK_QUANTITY = 2;
    public static final Integer MARK_LOTTERY = 3;
    public static final Integer MARK_ADDRLIMIT = 4;

    private final ItemKey itemKey;

    public ItemKeyVO(ItemKey itemKey) {
        this.itemKey = itemKey;
    }

    /** The app item's title when it has one, otherwise the platform item's name. */
    public String getTitle() {
        if (itemKey == null) {
            return null;
        }
        if (itemKey.getAppItem() != null && itemKey.getAppItem().getTitle() != null
                && !itemKey.getAppItem().getTitle().trim().isEmpty()) {
            return itemKey.getAppItem().getTitle();
        }
        return itemKey.getItem() == null ? null : itemKey.getItem().getName();
    }
}
