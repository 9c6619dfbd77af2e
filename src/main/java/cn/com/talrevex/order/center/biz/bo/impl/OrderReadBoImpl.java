/*
 * Routes order reads to one of three stores. Order numbers containing "C", and every
 * consumer-scoped read by id, go to the consumer order service. Other order numbers, and the
 * app-scoped reads, go to the big table service or to the master mirror.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadBo;
import cn.com.talrevex.order.center.biz.service.orders.bigtable.BigTableOrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersMirrorSimpleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderReadBoImpl implements OrderReadBo {

    @Autowired
    private BigTableOrdersSimpleService bigTableOrdersSimpleService;
    @Autowired
    private OrdersSimpleService ordersSimpleService;
    @Autowired
    private MasterOrdersMirrorSimpleService masterOrdersMirrorSimpleService;


    @Override
    public OrdersDto findByOrderNum(String orderNum) {
        OrdersDto order;
        // A "C" in the order number selects the consumer store; any other number is read from the
        // big table. A null number throws from contains.
        if(orderNum.contains("C")){
         order = ordersSimpleService.findByOrderNum(orderNum);
        }else{
          order = bigTableOrdersSimpleService.findByOrderNum(orderNum);
        }
        return order;
    }

    @Override
    public OrdersDto findByOrderNum(String orderNum, Long appId) {
        OrdersDto order;
        // The same "C" split applies, but other numbers are read from the master mirror, scoped by
        // appId; the appId is not used for "C" numbers.
        if(orderNum.contains("C")){
            order = ordersSimpleService.findByOrderNum(orderNum);
        }else{
            order = masterOrdersMirrorSimpleService.findByOrderNum(orderNum,appId);
        }
        return order;
    }

    /**
     * The deprecated unscoped read by ids goes to the big table.
     */
    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids) {
        return bigTableOrdersSimpleService.findAllByIds(ids);
    }

    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids, Long consumerId) {
        return ordersSimpleService.findAllByIds(ids,consumerId);
    }

    @Override
    public OrdersDto find(Long id) {
        return bigTableOrdersSimpleService.find(id);
    }

    @Override
    public OrdersDto find(Long id, Long consumerId) {
        return ordersSimpleService.find(id,consumerId);
    }

    @Override
    public List<OrdersDto> findAllByIdsAppId(List<Long> ids, Long appId) {
        // The mirror service takes appId before ids, the reverse of this method's parameters.
        return masterOrdersMirrorSimpleService.findAllByIds(appId,ids);
    }
}
