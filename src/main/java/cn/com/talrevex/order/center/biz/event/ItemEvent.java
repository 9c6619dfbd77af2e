/*
 * Signals a shelf change for the item identified by an ItemKey: put on shelf, taken off, or
 * deleted. Only the key is held in the event, and the listener has one callback per type.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.service.domain.vo.ItemKey;

/**
 * 商品变更事件
 */
public class ItemEvent implements TalrevexEvent<ItemKey> {

    /**
     * 商品
     */
    private ItemKey itemKey;

    /**
     * 类型
     */
    private ItemEventType type;

    public enum ItemEventType {
        onShelfOn,
        onShelfOff,
        onDeleted
    }

    public ItemEvent(ItemEventType type, ItemKey itemKey) {
        this.type = type;
        this.itemKey = itemKey;
    }

    @Override
    public ItemKey getData() {
        return itemKey;
    }

    public ItemEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface ItemEventListener {
        void onShelfOn(ItemKey order);

        void onShelfOff(ItemKey order);

        void onDeleted(ItemKey order);
    }
}
