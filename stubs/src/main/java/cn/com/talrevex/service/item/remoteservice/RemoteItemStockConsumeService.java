// Stand-in for the maker's stock service of the item centre (not on any registry): takes an item's (or directed item's) stock for an order and gives it back.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;

/**
 * Normal stock is the "remaining" of the platform item (or of the app item when there is none); directed stock is
 * the "remaining" of the item's directed entry for the app. A null remaining means no stock is kept. One unit per
 * order number and stock type.
 */
@Service("remoteItemStockConsumeService")
public class RemoteItemStockConsumeService {

    private final RemoteItemService remoteItemService;
    private final RemoteAppItemService remoteAppItemService;
    private final RemoteItemAppSpecifyService remoteItemAppSpecifyService;

    /** "type:orderNum" -> what the order took: "item:id", "appItem:id" or "specify:id" */
    private final Map<String, String> taken = new HashMap<>();

    public RemoteItemStockConsumeService(RemoteItemService remoteItemService, RemoteAppItemService remoteAppItemService,
                                         RemoteItemAppSpecifyService remoteItemAppSpecifyService) {
        this.remoteItemService = remoteItemService;
        this.remoteAppItemService = remoteAppItemService;
        this.remoteItemAppSpecifyService = remoteItemAppSpecifyService;
    }

    public synchronized void consumeStock(ItemKey key, String orderNum, String type) {
        String order = type + ":" + orderNum;
        if (taken.containsKey(order)) {
            return;
        }
        if (key.getItem() != null) {
            ItemDO item = remoteItemService.find(key.getItem().getId());
            if (item != null && item.getRemaining() != null) {
                item.setRemaining(takeOne(item.getRemaining(), "item " + item.getId()));
                remoteItemService.save(item);
                taken.put(order, "item:" + item.getId());
            }
        } else if (key.getAppItem() != null) {
            AppItemDO appItem = remoteAppItemService.find(key.getAppItem().getId());
            if (appItem != null && appItem.getRemaining() != null) {
                appItem.setRemaining(takeOne(appItem.getRemaining(), "app item " + appItem.getId()));
                remoteAppItemService.save(appItem);
                taken.put(order, "appItem:" + appItem.getId());
            }
        }
    }

    public synchronized void paybackStock(String orderNum, String type) {
        String what = taken.remove(type + ":" + orderNum);
        if (what == null) {
            return;
        }
        Long id = Long.valueOf(what.substring(what.indexOf(':') + 1));
        if (what.startsWith("item:")) {
            ItemDO item = remoteItemService.find(id);
            if (item != null && item.getRemaining() != null) {
                item.setRemaining(item.getRemaining() + 1L);
                remoteItemService.save(item);
            }
        } else if (what.startsWith("appItem:")) {
            AppItemDO appItem = remoteAppItemService.find(id);
            if (appItem != null && appItem.getRemaining() != null) {
                appItem.setRemaining(appItem.getRemaining() + 1L);
                remoteAppItemService.save(appItem);
            }
        }
    }

    /** Takes one unit of the item's stock directed to the key's app. */
    public synchronized void consumeRedirectStock(ItemKey key, String orderNum, String type) {
        String order = type + ":" + orderNum;
        if (taken.containsKey(order) || key.getItem() == null || key.getApp() == null) {
            return;
        }
        Long specifyId = remoteItemAppSpecifyService.take(key.getItem().getId(), key.getApp().getId());
        if (specifyId != null) {
            taken.put(order, "specify:" + specifyId);
        }
    }

    public synchronized void paybackRedirectStock(String orderNum, String type) {
        String what = taken.remove(type + ":" + orderNum);
        if (what != null && what.startsWith("specify:")) {
            remoteItemAppSpecifyService.giveBack(Long.valueOf(what.substring("specify:".length())));
        }
    }

    private static long takeOne(long remaining, String what) {
        if (remaining <= 0L) {
            throw new StatusException(0, "stock of " + what + " is used up");
        }
        return remaining - 1L;
    }
}
