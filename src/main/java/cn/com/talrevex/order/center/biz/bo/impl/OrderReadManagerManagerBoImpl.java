/*
 * Routes order reads to one of three order stores and returns their results unchanged, with no
 * state of its own. Lookups by order number choose the store by whether the number contains "C".
 * Lookups by id alone go to the big-table store. Lookups that also take a consumer id go to the
 * consumer-scoped store, and those that take an app id go to the master mirror store.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.service.orders.bigtable.BigTableOrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersMirrorSimpleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderReadManagerManagerBoImpl implements OrderReadManagerBo {


    @Autowired
    private BigTableOrdersSimpleService bigTableOrdersSimpleService;

    @Autowired
    private OrdersSimpleService ordersSimpleService;

    @Autowired
    private MasterOrdersMirrorSimpleService masterOrdersMirrorSimpleService;


    @Override
    public OrdersDto findByOrderNum(String orderNum) {
        // A null orderNum throws NullPointerException here before any store is asked. A "C"
        // anywhere in the number, e.g. "C123" or "12C3", sends it to the consumer store; every
        // other number goes to the big-table store.
        if (orderNum.contains("C")) {
            return ordersSimpleService.findByOrderNum(orderNum);
        } else {
            return bigTableOrdersSimpleService.findByOrderNum(orderNum);
        }
    }

    @Override
    public OrdersDto findByOrderNum(String orderNum, Long appId){
        // This uses the same "C" test as the one-argument overload, but other numbers go to the
        // master mirror store with appId. The consumer-store branch ignores appId.
        if (orderNum.contains("C")) {
            return ordersSimpleService.findByOrderNum(orderNum);
        } else {
            return masterOrdersMirrorSimpleService.findByOrderNum(orderNum,appId);
        }
    }


    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids) {
        return bigTableOrdersSimpleService.findAllByIds(ids);
    }

    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids, Long consumerId) {
        return ordersSimpleService.findAllByIds(ids, consumerId);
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
    public List<OrdersDto> findAllByIdsAppId(List<Long> ids, Long appId){
        // The mirror service takes appId first, so the arguments are passed in the reverse of this
        // method's order.
        return masterOrdersMirrorSimpleService.findAllByIds(appId,ids);
    }
}
