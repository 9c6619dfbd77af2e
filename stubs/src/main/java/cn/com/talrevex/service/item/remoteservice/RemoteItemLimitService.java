// Stand-in for the maker's daily quantity-limit service of the item centre (not on any registry): keeps one row per order of a quantity-limited item.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.item.domain.dataobject.ItemLimitDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

@Service("remoteItemLimitService")
public class RemoteItemLimitService {

    private final List<ItemLimitDO> rows = new ArrayList<>();

    private final AtomicLong ids = new AtomicLong();

    public synchronized void insert(ItemLimitDO row) {
        ItemLimitDO stored = MallData.copy(row);
        stored.setId(ids.incrementAndGet());
        if (stored.getGmtCreate() == null) {
            stored.setGmtCreate(new Date());
        }
        rows.add(stored);
    }

    /** How many rows of that key were created at or after since. */
    public synchronized Integer countByItemKeyAndGmtCreate(String itemKey, Date since) {
        int count = 0;
        for (ItemLimitDO row : rows) {
            if (row.getItemKey() != null && row.getItemKey().equals(itemKey)
                    && (since == null || !row.getGmtCreate().before(since))) {
                count++;
            }
        }
        return count;
    }
}
