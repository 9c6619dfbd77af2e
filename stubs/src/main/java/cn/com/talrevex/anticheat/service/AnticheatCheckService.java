// Stand-in for the older anticheat client's order check service (not on any registry): records the orders it is told about.
package cn.com.talrevex.anticheat.service;

import cn.com.talrevex.anticheat.domain.OrderParams;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service("anticheatCheckService")
public class AnticheatCheckService {

    private final List<OrderParams> createdOrders = new CopyOnWriteArrayList<>();

    private final List<OrderParams> failedOrders = new CopyOnWriteArrayList<>();

    /** Records a created order. */
    public void onOrderCreate(OrderParams orderParams) {
        createdOrders.add(orderParams);
    }

    /** Records a failed order. */
    public void onOrderFail(OrderParams orderParams) {
        failedOrders.add(orderParams);
    }

    /** The orders received by onOrderCreate, oldest first. */
    public List<OrderParams> getCreatedOrders() {
        return new ArrayList<>(createdOrders);
    }

    /** The orders received by onOrderFail, oldest first. */
    public List<OrderParams> getFailedOrders() {
        return new ArrayList<>(failedOrders);
    }
}
