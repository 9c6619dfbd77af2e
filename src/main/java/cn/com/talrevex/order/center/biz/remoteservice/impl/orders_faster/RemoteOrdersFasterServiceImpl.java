/*
 * Forwards order writes and fast-order parsing to the injected OrdersFasterService. insert returns
 * the same OrdersDto it received rather than a value from the delegate. The parse methods return
 * whatever lists of order DTOs or view DTOs the delegate builds from a query DTO or a map.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders_faster;

import cn.com.talrevex.order.center.api.dto.OrdersViewDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterService;
import cn.com.talrevex.order.center.biz.bo.OrdersFasterService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersFasterServiceImpl implements RemoteOrdersFasterService {

    @Autowired
    private OrdersFasterService ordersFasterService;

    /**
     * The int type is passed straight through, and OrdersFasterService decides what it means.
     */
    @Override
    public OrdersDto insert(OrdersDto ordersDO, int type) {
        ordersFasterService.insert(ordersDO,type);
        // Returns the caller's own reference. Fields the delegate sets on this object are visible
        // in the result, but a replacement object created inside the delegate would not be.
        return ordersDO;
    }

    @Override
    public String getAccountByOrder(OrdersDto order) {
        return ordersFasterService.getAccountByOrder(order);
    }

    /**
     * Takes both the order and its fast-order record, and forwards them in that order.
     */
    @Override
    public void update(OrdersDto ordersDO, OrdersFasterDto orderFastDO) {
        ordersFasterService.update(ordersDO,orderFastDO);
    }

    @Override
    public void deleteOrdersFast(OrdersDto ordersDO) {
        ordersFasterService.deleteOrdersFast(ordersDO);
    }

    @Override
    public List<OrdersDto> parseOrdersFaster(AabnormalOrderQueryDto queryDto) {
        return ordersFasterService.parseOrdersFaster(queryDto);
    }

    @Override
    public List<OrdersDto> parseKillOrderFaster(Map<String, Object> queryDto) {
        return ordersFasterService.parseKillOrderFaster(queryDto);
    }

    @Override
    public List<OrdersViewDto> parseLotteryOrdersFaster(AabnormalOrderQueryDto queryDto) {
        return ordersFasterService.parseLotteryOrdersFaster(queryDto);
    }
}
