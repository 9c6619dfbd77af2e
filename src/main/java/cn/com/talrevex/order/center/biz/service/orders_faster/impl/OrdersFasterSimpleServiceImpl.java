/*
 * Wraps a DAO for monitoring records and maps between DTOs and entities. Reads return DTOs copied
 * from the DAO's entities, and the insert copies a DTO into an entity. Other writes pass ids,
 * dates and types straight through.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster.impl;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.biz.dao.orders_faster.OrdersFasterSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OrdersFasterSimpleServiceImpl implements OrdersFasterSimpleService{

    @Resource
    private OrdersFasterSimpleDao ordersFasterSimpleDao;

    @Override
    public void insert(OrdersFasterDto ordersFasterDO) {
        // The DAO receives an OrdersFasterEntity built from the DTO. The id the entity holds after
        // the insert is then written back onto the caller's DTO, so the caller can read the new
        // record's id from the object it passed in.
        OrdersFasterEntity entity = BeanUtils.copy(ordersFasterDO, OrdersFasterEntity.class);
        ordersFasterSimpleDao.insert(entity);
        ordersFasterDO.setId(entity.getId());
    }

    @Override
    public int updateLastSendTime(Long id, Date lastSendTime) {
        // The DAO's int result is returned unchanged, leaving the caller to decide what a zero
        // result means.
        return ordersFasterSimpleDao.updateLastSendTime(id,lastSendTime);
    }

    @Override
    public List<Map<String, Object>> findTimeoutOrderMap(Date delayTime) {
        return ordersFasterSimpleDao.findTimeoutOrderMap(delayTime);
    }

    @Override
    public List<OrdersFasterDto> findHuiChangeAndSuDuDaTimeOutOrder(Integer fasterType) {
        // The entity list from the DAO is converted to DTOs, so no entity type leaves this
        // service.
        return BeanUtils.copyList(ordersFasterSimpleDao.findHuiChangeAndSuDuDaTimeOutOrder(fasterType),OrdersFasterDto.class);
    }

    @Override
    public void deleteOrderFast(Long orderId) {
        ordersFasterSimpleDao.deleteOrderFast(orderId);
    }

    @Override
    public Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType) {
        // Unlike deleteOrderFast, this delete is limited to one monitor type and returns the DAO's
        // Integer result.
        return ordersFasterSimpleDao.deleteOrderByOrderIdAndFasterType(orderId, fasterType);
    }

    @Override
    public List<OrdersFasterDto> findByOrderId(Long orderId) {
        return BeanUtils.copyList(ordersFasterSimpleDao.findByOrderId(orderId) , OrdersFasterDto.class);
    }

    @Override
    public OrdersFasterDto findByOrderIdAndFastertype(Long orderId, Integer fasterType) {
        // Every check in the last-send service calls this to choose between insert and update, and
        // compares the result with null. A missing record therefore has to come back as null from
        // this call.
        return BeanUtils.copy(ordersFasterSimpleDao.findByOrderIdAndFastertype(orderId,fasterType),OrdersFasterDto.class);
    }
}
