// Stand-in for the maker's orders-faster service of the main service centre (not on any registry): the same rows as the order center's own orders-faster service, which it hands the call to.
package cn.com.talrevex.service.remoteservice;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;

@Service("remoteOrdersFasterSimpleService")
public class RemoteOrdersFasterSimpleService {

    private final ObjectProvider<cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterSimpleService> ordersFaster;

    public RemoteOrdersFasterSimpleService(
            ObjectProvider<cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterSimpleService> ordersFaster) {
        this.ordersFaster = ordersFaster;
    }

    /** Deletes the orders-faster row of that order and type; returns the rows deleted. */
    public int deleteOrderByOrderIdAndFasterType(Long orderId, int fasterType) {
        Integer deleted = ordersFaster.getObject().deleteOrderByOrderIdAndFasterType(orderId, fasterType);
        return deleted == null ? 0 : deleted;
    }
}
