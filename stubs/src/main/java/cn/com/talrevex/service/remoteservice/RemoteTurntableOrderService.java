// Stand-in for the maker's turntable order service of the main service centre (not on any registry): section "turntableOrders" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTurntableOrderService")
public class RemoteTurntableOrderService {

    private final Map<Long, TurntableOrderDO> orders = new ConcurrentHashMap<>();

    public RemoteTurntableOrderService(MallData mallData) {
        for (TurntableOrderDO order : mallData.section("turntableOrders", TurntableOrderDO.class)) {
            save(order);
        }
    }

    public void save(TurntableOrderDO order) {
        orders.put(order.getId(), MallData.copy(order));
    }

    public TurntableOrderDO find(Long id) {
        return id == null ? null : MallData.copy(orders.get(id));
    }

    public TurntableOrderDO findByOrderNum(String orderNum) {
        for (TurntableOrderDO order : orders.values()) {
            if (orderNum != null && orderNum.equals(order.getOrderNum())) {
                return MallData.copy(order);
            }
        }
        return null;
    }

    /** The turntable orders whose main order (orderId) is in the list. */
    public List<TurntableOrderDO> findByInOrderIds(List<Long> orderIds) {
        List<TurntableOrderDO> result = new ArrayList<>();
        if (orderIds != null) {
            for (TurntableOrderDO order : orders.values()) {
                if (order.getOrderId() != null && orderIds.contains(order.getOrderId())) {
                    result.add(MallData.copy(order));
                }
            }
        }
        return result;
    }
}
