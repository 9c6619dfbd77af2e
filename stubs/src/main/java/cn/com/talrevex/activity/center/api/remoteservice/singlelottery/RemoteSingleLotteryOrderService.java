// Stand-in for the activity centre's RemoteSingleLotteryOrderService (not on any registry): single-lottery orders kept in memory by id, seeded from the mall data section "singleLotteryOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.singlelottery;

import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteSingleLotteryOrderService")
public class RemoteSingleLotteryOrderService {

    private final Map<Long, SingleLotteryOrderDto> orders = new ConcurrentHashMap<>();

    public RemoteSingleLotteryOrderService(MallData mallData) {
        for (SingleLotteryOrderDto record : mallData.section("singleLotteryOrders", SingleLotteryOrderDto.class)) {
            save(record);
        }
    }

    public SingleLotteryOrderDto find(Long id) {
        return id == null ? null : MallData.copy(orders.get(id));
    }

    /** The lottery orders whose main order (orderId) is in the list. */
    public List<SingleLotteryOrderDto> findByInOrderIds(List<Long> orderIds) {
        List<SingleLotteryOrderDto> found = new ArrayList<>();
        for (SingleLotteryOrderDto order : orders.values()) {
            if (order.getOrderId() != null && orderIds.contains(order.getOrderId())) {
                found.add(MallData.copy(order));
            }
        }
        return found;
    }

    /** Adds or replaces a record (by id). */
    public void save(SingleLotteryOrderDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}
