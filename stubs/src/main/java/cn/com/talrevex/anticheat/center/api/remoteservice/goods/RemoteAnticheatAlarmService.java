// Stand-in for the anticheat centre's alarm service (not on any registry): records the successful orders it is told about.
package cn.com.talrevex.anticheat.center.api.remoteservice.goods;

import cn.com.talrevex.anticheat.center.api.domain.goods.OrderParams;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service("remoteAnticheatAlarmService")
public class RemoteAnticheatAlarmService {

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
