// Stand-in for the maker's consumer footprint service of the main service centre (not on any registry): one footprint record per consumer, kept in memory.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.ConsumerFootprintDO;
import cn.com.talrevex.stub.MallData;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

@Service("remoteConsumerFootPrintService")
public class RemoteConsumerFootPrintService {

    private final Map<Long, ConsumerFootprintDO> byConsumerId = new HashMap<>();

    private final AtomicLong ids = new AtomicLong();

    /** The consumer's record with all columns; result null when there is none. */
    public synchronized DubboResult<ConsumerFootprintDO> findByConsumerId(Long consumerId) {
        return DubboResult.successResult(MallData.copy(byConsumerId.get(consumerId)));
    }

    /** The consumer's record with only that column filled; result null when there is none. */
    public synchronized DubboResult<ConsumerFootprintDO> findByColumnAndConsumerId(Long consumerId, String column) {
        ConsumerFootprintDO record = MallData.copy(byConsumerId.get(consumerId));
        if (record != null) {
            Map<String, String> columns = new HashMap<>();
            if (record.getColumns() != null && record.getColumns().containsKey(column)) {
                columns.put(column, record.getColumns().get(column));
            }
            record.setColumns(columns);
        }
        return DubboResult.successResult(record);
    }

    /** Stores a new record (one per consumer) and gives it an id. */
    public synchronized void insert(ConsumerFootprintDO record) {
        if (byConsumerId.containsKey(record.getConsumerId())) {
            throw new IllegalStateException("consumer " + record.getConsumerId() + " already has a footprint record");
        }
        ConsumerFootprintDO stored = MallData.copy(record);
        stored.setId(ids.incrementAndGet());
        record.setId(stored.getId());
        byConsumerId.put(stored.getConsumerId(), stored);
    }

    /** Writes the columns the record carries (and its modified time) onto the consumer's stored record. */
    public synchronized void updateByConsumerId(ConsumerFootprintDO record) {
        ConsumerFootprintDO stored = byConsumerId.get(record.getConsumerId());
        if (stored == null) {
            return;
        }
        if (record.getColumns() != null) {
            stored.getColumns().putAll(record.getColumns());
        }
        if (record.getGmtModified() != null) {
            stored.setGmtModified(record.getGmtModified());
        }
    }
}
