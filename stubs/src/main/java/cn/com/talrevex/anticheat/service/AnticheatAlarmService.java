// Stand-in for the older anticheat client's alarm service (not on any registry): records the successful orders it is told about.
package cn.com.talrevex.anticheat.service;

import cn.com.talrevex.anticheat.domain.OrderParams;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service("anticheatAlarmService")
public class AnticheatAlarmService {

    private final List<OrderParams> succeededOrders = new CopyOnWriteArrayList<>();

    /** Records a successful order. */
    public void onOrderSuccess(OrderParams orderParams) {
        succeededOrders.add(orderParams);
    }

    /** The orders received by onOrderSuccess, oldest first. */
    public List<OrderParams> getSucceededOrders() {
        return new ArrayList<>(succeededOrders);
    }
}
