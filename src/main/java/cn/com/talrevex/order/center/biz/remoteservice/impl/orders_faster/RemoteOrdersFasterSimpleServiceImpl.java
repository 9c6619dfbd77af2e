/*
 * Forwards single-table operations on fast-order records to the injected
 * OrdersFasterSimpleService. These cover insert, updating the last send time, deletes by order id
 * with or without fasterType, and lookups by order id or timeout. insert hands back the same DTO
 * it was given. updateLastSendTime and deleteOrderByOrderIdAndFasterType return the delegate's
 * numeric result.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders_faster;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersFasterSimpleServiceImpl implements
        RemoteOrdersFasterSimpleService {

    @Autowired
    private OrdersFasterSimpleService ordersFasterSimpleService;

    @Override
    public OrdersFasterDto insert(OrdersFasterDto ordersFasterDO) {
        ordersFasterSimpleService.insert(ordersFasterDO);
        // Returns the argument itself, so any fields the delegate filled in on it are visible to
        // the caller.
        return ordersFasterDO;
    }

    @Override
    public int updateLastSendTime(Long id, Date lastSendTime) {
        return ordersFasterSimpleService.updateLastSendTime(id,lastSendTime);
    }

    /**
     * Returns raw maps rather than DTOs, and the delegate decides their keys.
     */
    @Override
    public List<Map<String, Object>> findTimeoutOrderMap(Date delayTime) {
        return ordersFasterSimpleService.findTimeoutOrderMap(delayTime);
    }

    @Override
    public List<OrdersFasterDto> findHuiChangeAndSuDuDaTimeOutOrder(Integer fasterType) {
        return ordersFasterSimpleService.findHuiChangeAndSuDuDaTimeOutOrder(fasterType);
    }

    /**
     * Deletes by order id alone and reports nothing back. The next method narrows the delete by
     * fasterType and returns an Integer.
     */
    @Override
    public void deleteOrderFast(Long orderId) {
        ordersFasterSimpleService.deleteOrderFast(orderId);
    }

    @Override
    public Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType) {
        return ordersFasterSimpleService.deleteOrderByOrderIdAndFasterType(orderId,fasterType);
    }

    /**
     * Returns every record for the order as a list. findByOrderIdAndFastertype returns a single
     * record for one fasterType.
     */
    @Override
    public List<OrdersFasterDto> findByOrderId(Long orderId) {
        return ordersFasterSimpleService.findByOrderId(orderId);
    }

    @Override
    public OrdersFasterDto findByOrderIdAndFastertype(Long orderId, Integer fasterType) {
        return ordersFasterSimpleService.findByOrderIdAndFastertype(orderId,fasterType);
    }

}
