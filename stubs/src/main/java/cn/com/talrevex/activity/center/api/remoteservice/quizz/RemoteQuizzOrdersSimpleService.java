// Stand-in for the activity centre's RemoteQuizzOrdersSimpleService (not on any registry): quizz orders kept in memory by id, seeded from the mall data section "quizzOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.quizz;

import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteQuizzOrdersSimpleService")
public class RemoteQuizzOrdersSimpleService {

    private final Map<Long, QuizzOrdersDto> orders = new ConcurrentHashMap<>();

    public RemoteQuizzOrdersSimpleService(MallData mallData) {
        for (QuizzOrdersDto record : mallData.section("quizzOrders", QuizzOrdersDto.class)) {
            save(record);
        }
    }

    /** The order if it belongs to that consumer, else null. */
    public QuizzOrdersDto find(Long consumerId, Long orderId) {
        QuizzOrdersDto order = orderId == null ? null : orders.get(orderId);
        return order != null && Objects.equals(order.getConsumerId(), consumerId) ? MallData.copy(order) : null;
    }

    /** Adds or replaces a record (by id). */
    public void save(QuizzOrdersDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}
