/*
 * Reads orders from three stores and copies each returned row into OrdersDto with BeanUtils. An
 * order number containing "C" is read from the consumer-partitioned table. Other numbers go to the
 * big table, or to the developer mirror table when an appId is given. Id lookups pick their store
 * by the extra argument: consumerId selects the consumer table, appId the mirror table, and none
 * the big table.
 */
package cn.com.talrevex.order.center.biz.service.orders.manager.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orders.bigtable.BigTableOrdersSimpleDao;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersSimpleDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorSimpleDao;
import cn.com.talrevex.order.center.biz.service.orders.manager.OrderReadManager;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单读相关方法
 */
@Service("orderReadManager")
public class OrderReadManagerImpl implements OrderReadManager {

    /**
     * Backs only the lookups that take neither consumerId nor appId.
     */
    @Autowired
    private BigTableOrdersSimpleDao bigTableOrdersSimpleDAO;
    /**
     * Consumer-partitioned table, used for "C" order numbers and for lookups by consumerId.
     */
    @Autowired
    private OrdersSimpleDao ordersSimpleDAO;

    /**
     * Developer mirror table, queried by appId together with order numbers or ids.
     */
    @Autowired
    private MasterOrdersMirrorSimpleDao masterOrdersMirrorSimpleDAO;


    @Override
    public OrdersDto findByOrderNum(String orderNum) {
        // The "C" test is the only thing that picks the table; a null orderNum throws
        // NullPointerException here.
        if (orderNum.contains("C")) {
            return BeanUtils.copy(ordersSimpleDAO.findByOrderNum(orderNum), OrdersDto.class);
        }
        return BeanUtils.copy(bigTableOrdersSimpleDAO.findByOrderNum(orderNum), OrdersDto.class);
    }

    @Override
    public OrdersDto findByOrderNum(String orderNum, Long appId) {
        if (orderNum.contains("C")) {
            return BeanUtils.copy(ordersSimpleDAO.findByOrderNum(orderNum), OrdersDto.class);
        }
        // Unlike the one-argument overload, non-"C" numbers go to the developer mirror table
        // rather than the big table.
        return BeanUtils.copy(masterOrdersMirrorSimpleDAO.findByOrderNum(orderNum, appId), OrdersDto.class);
    }

    /**
     * Uses the big table, so the result does not depend on any consumer or developer.
     */
    @Override
    public List<OrdersDto> findAllByIds(List<Long> orderIds) {
        return BeanUtils.copyList(bigTableOrdersSimpleDAO.findAllByIds(orderIds), OrdersDto.class);
    }

    /**
     * The consumerId is passed straight to the DAO together with the whole id list.
     */
    @Override
    public List<OrdersDto> findAllByIds(List<Long> orderIds, Long consumerId) {
        return BeanUtils.copyList(ordersSimpleDAO.findAllByIds(orderIds, consumerId), OrdersDto.class);
    }

    /**
     * Same store as the id-list overload without consumerId.
     */
    @Override
    public OrdersDto find(Long orderId) {
        return BeanUtils.copy(bigTableOrdersSimpleDAO.find(orderId), OrdersDto.class);
    }

    /**
     * Both arguments go to the consumer-table DAO unchanged.
     */
    @Override
    public OrdersDto find(Long orderId, Long consumerId) {
        return BeanUtils.copy(ordersSimpleDAO.find(orderId, consumerId), OrdersDto.class);
    }

    @Override
    public List<OrdersDto> findAllByIdsAppId(List<Long> orderIds, Long appId) {
        // The DAO takes appId first and the id list second, the reverse of this method's parameter
        // order.
        return BeanUtils.copyList(masterOrdersMirrorSimpleDAO.findAllByIds(appId,orderIds), OrdersDto.class);
    }

}
