// Stand-in for the maker's consumer exchange-limit record service of the item centre (not on any registry): keeps the records in memory.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.item.domain.dataobject.ConsumerLimitRecordDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

@Service("remoteConsumerLimitRecordService")
public class RemoteConsumerLimitRecordService {

    private final List<ConsumerLimitRecordDO> records = new ArrayList<>();

    private final AtomicLong ids = new AtomicLong();

    public synchronized void insert(ConsumerLimitRecordDO record) {
        ConsumerLimitRecordDO stored = MallData.copy(record);
        stored.setId(ids.incrementAndGet());
        records.add(stored);
    }

    /** How many records that source (e.g. an order) holds. */
    public synchronized int countBySource(Long sourceId, String sourceType) {
        int count = 0;
        for (ConsumerLimitRecordDO record : records) {
            if (Objects.equals(record.getSourceId(), sourceId) && Objects.equals(record.getSourceType(), sourceType)) {
                count++;
            }
        }
        return count;
    }

    /** Deletes the records of that source (e.g. a failed order); returns how many there were. */
    public synchronized int deleteBySource(Long sourceId, String sourceType) {
        int deleted = 0;
        for (Iterator<ConsumerLimitRecordDO> it = records.iterator(); it.hasNext(); ) {
            ConsumerLimitRecordDO record = it.next();
            if (Objects.equals(record.getSourceId(), sourceId) && Objects.equals(record.getSourceType(), sourceType)) {
                it.remove();
                deleted++;
            }
        }
        return deleted;
    }
}
