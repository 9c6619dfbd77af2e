/*
 * Stores extra order data (user agent and transfer) through OrderExtraDao, with BeanUtils
 * converting between DTO and entity. updateOrdersExtraProperty looks up a record by order id and
 * order type, inserts one when none exists and otherwise updates the one found. The other methods
 * pass straight through to the DAO.
 */
package cn.com.talrevex.order.center.biz.service.orders_extra.impl;

import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;
import cn.com.talrevex.order.center.biz.dao.order_extra.OrderExtraDao;
import cn.com.talrevex.order.center.biz.entity.order_extra.OrdersExtraEntity;
import cn.com.talrevex.order.center.biz.service.orders_extra.OrdersExtraService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersExtraServiceImpl implements OrdersExtraService {

    @Autowired
    private OrderExtraDao orderExtraDao;

    @Override
    public void updateOrdersExtraProperty(Long orderId, String orderType, OrdersExtraDto oe) {
        OrdersExtraDto exist = BeanUtils.copy(orderExtraDao.findByOrderIdAndType(orderId, orderType),OrdersExtraDto.class);
        if (exist == null) {
            OrdersExtraDto newoe = new OrdersExtraDto(true);
            newoe.setOrderId(orderId);
            newoe.setOrderType(orderType);
            newoe.setUserAgent(oe.getUserAgent());
            newoe.setTransfer(oe.getTransfer());
            orderExtraDao.insert(BeanUtils.copy(newoe,OrdersExtraEntity.class));
        } else {
            // The update goes by the existing row's id, so orderId and orderType stay as stored.
            OrdersExtraDto newoe = new OrdersExtraDto(exist.getId());
            newoe.setUserAgent(oe.getUserAgent());
            newoe.setTransfer(oe.getTransfer());
            orderExtraDao.updateAgentAndTransfer(newoe.getId(), newoe.getUserAgent(), newoe.getTransfer());
        }
    }

    @Override
    public OrdersExtraDto find(Long id) {
        return BeanUtils.copy(orderExtraDao.find(id),OrdersExtraDto.class);
    }

    @Override
    public void insert(OrdersExtraDto ordersExtra) {
        OrdersExtraEntity entity = BeanUtils.copy(ordersExtra,OrdersExtraEntity.class);
        orderExtraDao.insert(entity);
        // Reads the id back from the copied entity after the insert, because the caller's DTO
        // never reaches the DAO and would otherwise not carry any id the insert assigned.
        ordersExtra.setId(entity.getId());
    }

    @Override
    public void updateAgentAndTransfer(Long id, String userAgent, String transfer) {
        orderExtraDao.updateAgentAndTransfer(id, userAgent, transfer);
    }

    @Override
    public OrdersExtraDto findByOrderIdAndType(Long orderId, String type) {
        return BeanUtils.copy(orderExtraDao.findByOrderIdAndType(orderId, type),OrdersExtraDto.class);
    }
}
