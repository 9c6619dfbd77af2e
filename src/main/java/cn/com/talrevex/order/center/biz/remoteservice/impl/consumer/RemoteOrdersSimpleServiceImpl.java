/*
 * Answers remote order queries by id, by order number, by id list, and through select4updatelock,
 * all via OrdersSimpleService. It is marked @Primary because a second RemoteOrdersSimpleService
 * bean exists in the orders.consumer package, so when the interface is injected by type Spring
 * picks this bean.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.consumer;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * Remote entry point that forwards every call unchanged to OrdersSimpleService and returns its
 * result as is.
 */
@Primary
@Service
public class RemoteOrdersSimpleServiceImpl implements RemoteOrdersSimpleService {

    /**
     * The only collaborator; this class holds no other state.
     */
    @Autowired
    private OrdersSimpleService ordersSimpleService;

    @Override
    public OrdersDto find(Long id, Long consumerId) {
        // The consumer id is passed through alongside the order id and is not checked here.
        return ordersSimpleService.find(id, consumerId);
    }

    @Override
    public OrdersDto findByOrderNum(String orderNum) {

        return ordersSimpleService.findByOrderNum(orderNum);

    }

    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids, Long consumerId) {
        return ordersSimpleService.findAllByIds(ids, consumerId);
    }

    @Override
    public OrdersDto select4updatelock(Long orderId, Long consumerId) {
        return ordersSimpleService.select4updatelock(orderId, consumerId);
    }
}
