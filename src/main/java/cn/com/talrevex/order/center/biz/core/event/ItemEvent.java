/*
 * Carries an ItemKey with one of three types (shelf on, shelf off and deletion) and declares a
 * listener with a matching callback for each. The data is the key, not an item object. Both fields
 * are fixed at construction.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class ItemEvent implements TalrevexEvent<ItemKey> {


    public interface ItemEventListener {

        /**
         * 上架商品事件
         *
         * @param itemKey
         */
        public void onShelfOn(ItemKey itemKey);

        /**
         * 下架商品事件
         *
         * @param itemKey
         */
        public void onShelfOff(ItemKey itemKey);

        /**
         * 商品删除事件
         *
         * @param itemKey
         */
        public void onDeleted(ItemKey itemKey);
    }

    /**
     * The constants share the listener method names exactly, including the lower-case first
     * letter.
     */
    public enum ItemEventType {
        onShelfOn,
        onShelfOff,
        onDeleted,
    }

    private ItemEventType type;

    private ItemKey itemKey;


    public ItemEvent(ItemEventType type, ItemKey itemKey) {
        this.type = type;
        this.itemKey = itemKey;
    }

    @Override
    public ItemKey getData() {
        return this.itemKey;
    }

    public ItemEventType getType() {
        return this.type;
    }

}
