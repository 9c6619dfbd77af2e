// Stand-in for the maker's directed-item service of the item centre (not on any registry): items reserved for one app, with their own stock, from section "itemAppSpecifies" of the mall data.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.item.domain.dataobject.ItemAppSpecifyDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

@Service("remoteItemAppSpecifyService")
public class RemoteItemAppSpecifyService {

    private final Map<Long, ItemAppSpecifyDO> entries = new TreeMap<>();

    public RemoteItemAppSpecifyService(MallData mallData) {
        for (ItemAppSpecifyDO entry : mallData.section("itemAppSpecifies", ItemAppSpecifyDO.class)) {
            save(entry);
        }
    }

    public synchronized void save(ItemAppSpecifyDO entry) {
        entries.put(entry.getId(), MallData.copy(entry));
    }

    /** The entry directing the item to the app, or null when the item is not directed to it. */
    public synchronized ItemAppSpecifyDO findByItemIdAndAppId(Long itemId, Long appId) {
        return MallData.copy(entry(itemId, appId));
    }

    /** Takes one unit of the directed stock; returns the entry's id, or null when the item is not directed to the app. */
    synchronized Long take(Long itemId, Long appId) {
        ItemAppSpecifyDO entry = entry(itemId, appId);
        if (entry == null) {
            return null;
        }
        if (entry.getRemaining() != null) {
            if (entry.getRemaining() <= 0L) {
                throw new StatusException(0, "directed stock of item " + itemId + " for app " + appId + " is used up");
            }
            entry.setRemaining(entry.getRemaining() - 1L);
        }
        return entry.getId();
    }

    synchronized void giveBack(Long entryId) {
        ItemAppSpecifyDO entry = entries.get(entryId);
        if (entry != null && entry.getRemaining() != null) {
            entry.setRemaining(entry.getRemaining() + 1L);
        }
    }

    private ItemAppSpecifyDO entry(Long itemId, Long appId) {
        for (ItemAppSpecifyDO entry : entries.values()) {
            if (Objects.equals(entry.getItemId(), itemId) && Objects.equals(entry.getAppId(), appId)) {
                return entry;
            }
        }
        return null;
    }
}
