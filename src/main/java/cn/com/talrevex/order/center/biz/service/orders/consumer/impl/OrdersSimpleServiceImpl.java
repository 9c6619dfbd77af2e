/*
 * Read-only order lookups that fetch entities through OrdersSimpleDao and copy each result into a
 * new OrdersDto with BeanUtils. No method here writes, logs or syncs.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersSimpleDao;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersSimpleServiceImpl implements OrdersSimpleService {

    @Autowired
    public OrdersSimpleDao ordersSimpleDao;

    @Override
    public OrdersDto find(Long id, Long consumerId) {
        return BeanUtils.copy(this.ordersSimpleDao.find(id, consumerId), OrdersDto.class);
    }


    @Override
    public OrdersDto findByOrderNum(String orderNum) {
        // Unlike the other lookups, this one takes no consumerId and selects by the order number
        // alone.
        return BeanUtils.copy(this.ordersSimpleDao.findByOrderNum(orderNum), OrdersDto.class);
    }

    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids, Long consumerId) {
        // The same consumerId accompanies every id in the list, and copyList converts the entities
        // element by element.
        return BeanUtils.copyList(this.ordersSimpleDao.findAllByIds(ids, consumerId), OrdersDto.class);
    }

    @Override
    public OrdersDto select4updatelock(Long orderId, Long consumerId) {
        // Same copy step as find, but it reads through the DAO's select4updatelock query, and
        // nothing in this class manages a lock or transaction around it.
        return BeanUtils.copy(this.ordersSimpleDao.select4updatelock(orderId, consumerId), OrdersDto.class);
    }


}
