/*
 * Manages order records keyed by an order id and a faster type. It inserts them, finds one by that
 * pair as a DTO, updates the last send time by record id, and deletes by the same pair.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.biz.dao.credits.OrdersFasterSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersFasterSimpleService {

    @Autowired
    private OrdersFasterSimpleDao ordersFasterSimpleDao;

    public void insert(OrdersFasterDto ordersFasterDto) {
        OrdersFasterEntity entity = BeanUtils.copy(ordersFasterDto, OrdersFasterEntity.class);
        ordersFasterSimpleDao.insert(entity);
        // The DTO passed in receives the entity's id after the insert, which is the kind of record
        // id the last-send-time update expects.
        ordersFasterDto.setId(entity.getId());
    }

    public OrdersFasterDto findByOrderIdAndFastertype(Long orderId, Integer fasterType) {
        return BeanUtils.copy(ordersFasterSimpleDao.findByOrderIdAndFastertype(orderId,fasterType),OrdersFasterDto.class);
    }

    public Integer updateLastSendTime(Long id, Date lastSendTime) {
        return ordersFasterSimpleDao.updateLastSendTime(id, lastSendTime);
    }

    public Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType) {
        // Returns the DAO's count as an Integer. Deletion matches on the order id and faster type
        // pair, not on the record id used by the time update.
        return ordersFasterSimpleDao.deleteOrderByOrderIdAndFasterType(orderId, fasterType);
    }

}
