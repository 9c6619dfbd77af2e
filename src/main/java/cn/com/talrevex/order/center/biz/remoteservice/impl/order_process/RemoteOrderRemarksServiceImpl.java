/*
 * Forwards order remark lookups and writes to OrderRemarksService with no logic of its own;
 * findById and find both take an id but reach separate delegate methods.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;
import cn.com.talrevex.order.center.api.remoteservice.order_process.RemoteOrderRemarksService;
import cn.com.talrevex.order.center.biz.service.order_process.OrderRemarksService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrderRemarksServiceImpl implements RemoteOrderRemarksService {
    @Autowired
    private OrderRemarksService orderRemarksService;
    /**
     * The id list goes to the delegate as is, so an empty or null list gets whatever handling the
     * delegate gives it.
     */
    @Override
    public List<OrdersRemarksDto> findAllByOrderIds(List<Long> orderIds) {
        return orderRemarksService.findAllByOrderIds(orderIds);
    }

    @Override
    public OrdersRemarksDto findById(Long id) {
        return orderRemarksService.findById(id);
    }

    /**
     * Returns the caller's own object after the insert, not a copy read back from storage.
     */
    @Override
    public OrdersRemarksDto insert(OrdersRemarksDto ordersRemarksDto) {
        orderRemarksService.insert(ordersRemarksDto);
        return ordersRemarksDto;
    }

    @Override
    public void update(OrdersRemarksDto ordersRemarksDto) {
        orderRemarksService.update(ordersRemarksDto);
    }

    @Override
    public OrdersRemarksDto find(Long id) {
        return orderRemarksService.find(id);
    }
}
