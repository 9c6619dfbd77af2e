// Stand-in for the activity centre's RemoteRetryOrdersFasterService (not on any registry): the queue of orders whose supplier submission failed and waits for a retry, kept in memory.
package cn.com.talrevex.activity.center.api.remoteservice.chaos;

import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteRetryOrdersFasterService")
public class RemoteRetryOrdersFasterService {

    private final Set<Long> orderIds = ConcurrentHashMap.newKeySet();

    /** Takes the order out of the retry queue; nothing happens when it is not queued. */
    public void deleteByOrderId(Long orderId) {
        if (orderId != null) {
            orderIds.remove(orderId);
        }
    }

    /** Puts an order into the retry queue. */
    public void add(Long orderId) {
        orderIds.add(orderId);
    }

    /** The queued order ids. */
    public List<Long> getOrderIds() {
        return new ArrayList<>(orderIds);
    }
}
