// Stand-in for the activity centre's RemoteGuessOrdersSimpleService (not on any registry): guess orders kept in memory by id, seeded from the mall data section "guessOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.guess;

import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteGuessOrdersSimpleService")
public class RemoteGuessOrdersSimpleService {

    private final Map<Long, GuessOrdersDto> orders = new ConcurrentHashMap<>();

    public RemoteGuessOrdersSimpleService(MallData mallData) {
        for (GuessOrdersDto record : mallData.section("guessOrders", GuessOrdersDto.class)) {
            save(record);
        }
    }

    /** The order if it belongs to that consumer, else null. */
    public GuessOrdersDto find(Long consumerId, Long orderId) {
        GuessOrdersDto order = orderId == null ? null : orders.get(orderId);
        return order != null && Objects.equals(order.getConsumerId(), consumerId) ? MallData.copy(order) : null;
    }

    /** Adds or replaces a record (by id). */
    public void save(GuessOrdersDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}
