/*
 * Forwards read and repair operations for monitoring records to one DAO. Each method calls the DAO
 * method of the same name. The only conversion turns the incoming DTO list into entities before a
 * batch insert.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster.impl;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.biz.dao.orders_faster.OrdersFasterFixReadDao;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterFixReadService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersFasterFixReadServiceImpl implements OrdersFasterFixReadService {

    @Autowired
    private OrdersFasterFixReadDao ordersFasterFixReadDao;

    @Override
    public void batchInsertFixOrderFaster(List<OrdersFasterDto> ordersFasterList) {
        // The DTO list goes through BeanUtils.copyList into OrdersFasterEntity objects because the
        // DAO takes entity types, not the API DTOs.
        ordersFasterFixReadDao.batchInsertFixOrderFaster(BeanUtils.copyList(ordersFasterList , OrdersFasterEntity.class));
    }

    @Override
    public List<Long> findFixOrderStatus(Map<String, Object> queryMap) {
	    // The query map is passed through unchanged, so its keys have to match what the DAO query
	    // reads; the Long list is returned as the DAO gives it.
	    return ordersFasterFixReadDao.findFixOrderStatus(queryMap);
    }

    @Override
    public void fixAuditSecondKill(Map<String, Object> queryMap) {
	    // Returns nothing, so a caller gets no count of affected rows from this method.
	    ordersFasterFixReadDao.fixAuditSecondKill(queryMap);
    }

    @Override
    public List<Long> findListByOrderIds(Map<String, Object> queryMap) {
	    return ordersFasterFixReadDao.findListByOrderIds(queryMap);
    }
}
