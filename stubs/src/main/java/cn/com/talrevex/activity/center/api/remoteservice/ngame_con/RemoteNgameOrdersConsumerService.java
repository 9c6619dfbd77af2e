// Stand-in for the activity centre's RemoteNgameOrdersConsumerService (not on any registry): ngame orders kept in memory by id, seeded from the mall data section "ngameOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.ngame_con;

import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteNgameOrdersConsumerService")
public class RemoteNgameOrdersConsumerService {

    private final Map<Long, NgameOrdersDto> orders = new ConcurrentHashMap<>();

    public RemoteNgameOrdersConsumerService(MallData mallData) {
        for (NgameOrdersDto record : mallData.section("ngameOrders", NgameOrdersDto.class)) {
            save(record);
        }
    }

    /** The order if it belongs to that consumer, else null. */
    public NgameOrdersDto find(Long consumerId, Long orderId) {
        NgameOrdersDto order = orderId == null ? null : orders.get(orderId);
        return order != null && Objects.equals(order.getConsumerId(), consumerId) ? MallData.copy(order) : null;
    }

    /** Adds or replaces a record (by id). */
    public void save(NgameOrdersDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}
