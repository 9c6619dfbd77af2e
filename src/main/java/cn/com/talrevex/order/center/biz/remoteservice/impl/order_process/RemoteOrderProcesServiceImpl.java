/*
 * Serves order process records to remote callers by forwarding each call unchanged to
 * OrderProcesService. The page query and its count take the same query object, so a caller can
 * build one AProcessedOrderQueryDto and pass it to both to get a page and the matching total.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;
import cn.com.talrevex.order.center.api.remoteservice.order_process.RemoteOrderProcesService;
import cn.com.talrevex.order.center.biz.service.order_process.OrderProcesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrderProcesServiceImpl implements RemoteOrderProcesService {

    @Autowired
    private OrderProcesService orderProcesService;

    @Override
    public List<OrdersProcessDto> findProcessedOrderPage(AProcessedOrderQueryDto aProcessedOrderQueryDto) {
        return orderProcesService.findProcessedOrderPage(aProcessedOrderQueryDto);
    }

    @Override
    public Long findProcessedOrderPageCount(AProcessedOrderQueryDto aProcessedOrderQueryDto) {
        return orderProcesService.findProcessedOrderPageCount(aProcessedOrderQueryDto);
    }

    /**
     * Hands back the argument itself once the delegate's insert returns, so fields the delegate
     * fills in on it reach the caller.
     */
    @Override
    public OrdersProcessDto insert(OrdersProcessDto ordersProcessDto) {
        orderProcesService.insert(ordersProcessDto);
        return ordersProcessDto;
    }

    @Override
    public void update(OrdersProcessDto ordersProcessDto) {
        orderProcesService.update(ordersProcessDto);
    }

    @Override
    public OrdersProcessDto find(Long id) {
        return orderProcesService.find(id);
    }
}
