// Stand-in for the activity centre's RemoteCreditsHdtoolOrdersService (not on any registry): hdtool orders kept in memory by id, seeded from the mall data section "hdtoolOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.hdtool;

import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteCreditsHdtoolOrdersService")
public class RemoteCreditsHdtoolOrdersService {

    private final Map<Long, HdtoolOrdersDto> orders = new ConcurrentHashMap<>();

    public RemoteCreditsHdtoolOrdersService(MallData mallData) {
        for (HdtoolOrdersDto record : mallData.section("hdtoolOrders", HdtoolOrdersDto.class)) {
            save(record);
        }
    }

    /** The order if it belongs to that consumer, else null. */
    public HdtoolOrdersDto find(Long consumerId, Long orderId) {
        HdtoolOrdersDto order = orderId == null ? null : orders.get(orderId);
        return order != null && Objects.equals(order.getConsumerId(), consumerId) ? MallData.copy(order) : null;
    }

    /** Adds or replaces a record (by id). */
    public void save(HdtoolOrdersDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}
