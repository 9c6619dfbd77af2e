// Stand-in for the maker's platform item service of the main service centre (not on any registry): the platform items from the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

@Service("remoteItemService")
public class RemoteItemService {

    /** Source type of an item that stands for a platform single lottery. */
    private static final int SOURCE_TYPE_SINGLE_LOTTERY = 1;

    private final TreeMap<Long, ItemDO> items = new TreeMap<>();

    public RemoteItemService(MallData mallData) {
        for (ItemDO item : mallData.section("items", ItemDO.class)) {
            save(item);
        }
    }

    public synchronized void save(ItemDO item) {
        items.put(item.getId(), MallData.copy(item));
    }

    public synchronized ItemDO find(Long id) {
        return id == null ? null : MallData.copy(items.get(id));
    }

    public synchronized List<ItemDO> findAllByIds(List<Long> ids) {
        List<ItemDO> result = new ArrayList<>();
        if (ids != null) {
            for (Long id : ids) {
                ItemDO item = find(id);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public synchronized ItemDO findBySourceRelationIdAndSourceType(Long relationId, int sourceType) {
        for (ItemDO item : items.values()) {
            if (Objects.equals(item.getSourceRelationId(), relationId) && item.getSourceType() != null
                    && item.getSourceType() == sourceType) {
                return MallData.copy(item);
            }
        }
        return null;
    }

    /** Adds the stand-in item of a platform single lottery (source type 1, relation = the lottery). */
    public synchronized void addFakeItemForTalrevexSingleLottery(TalrevexSingleLotteryDto lottery) {
        ItemDO item = new ItemDO();
        item.setId(items.isEmpty() ? 1L : items.lastKey() + 1);
        item.setName(lottery.getTitle());
        item.setSourceType(SOURCE_TYPE_SINGLE_LOTTERY);
        item.setSourceRelationId(lottery.getId());
        item.setEnable(true);
        item.setDeleted(false);
        items.put(item.getId(), item);
    }

    public synchronized void updateFakeItemForTalrevexSingleLottery(TalrevexSingleLotteryDto lottery, Long itemId) {
        ItemDO item = items.get(itemId);
        if (item != null) {
            item.setName(lottery.getTitle());
            item.setSourceRelationId(lottery.getId());
        }
    }
}
