/*
 * Spring service that answers every BigTableOrdersSimpleService call by delegating to the injected
 * BigTableOrdersSimpleDao. Methods that return order records pass the DAO result through
 * BeanUtils.copy or copyList into OrdersDto or Orders4BalanceCheckDto. Counts and id lists are
 * returned as the DAO gives them. No state is held beyond the DAO reference, and no method depends
 * on another being called first.
 */
package cn.com.talrevex.order.center.biz.service.orders.bigtable.impl;

import cn.com.talrevex.order.center.api.dto.orders.Orders4BalanceCheckDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orders.bigtable.BigTableOrdersSimpleDao;
import cn.com.talrevex.order.center.biz.service.orders.bigtable.BigTableOrdersSimpleService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BigTableOrdersSimpleServiceImpl implements BigTableOrdersSimpleService {

    /**
     * Injected by Spring; every method dereferences it, so the bean works only after injection has
     * run.
     */
    @Autowired
    private BigTableOrdersSimpleDao bigTableOrdersSimpleDao;

    @Override
    public OrdersDto find(Long id) {
        // Converts the DAO entity into an OrdersDto. What comes back when no row matches depends
        // on the DAO and BeanUtils.copy.
        return BeanUtils.copy(bigTableOrdersSimpleDao.find(id), OrdersDto.class);
    }

    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids) {
        return BeanUtils.copyList(bigTableOrdersSimpleDao.findAllByIds(ids), OrdersDto.class);
    }

    @Override
    public OrdersDto findByOrderNum(String orderNum) {
        return BeanUtils.copy(bigTableOrdersSimpleDao.findByOrderNum(orderNum), OrdersDto.class);
    }

    @Override
    public List<OrdersDto> findAllByOrderNums(List<String> orderNums) {
        return BeanUtils.copyList(bigTableOrdersSimpleDao.findAllByOrderNums(orderNums), OrdersDto.class);
    }

    @Override
    public Long findTalrevexOrderCountByDateAndAppId(String statdate, Long appId) {
        return bigTableOrdersSimpleDao.findTalrevexOrderCountByDateAndAppId(statdate, appId);
    }

    @Override
    public Long findTalrevexOrderCountByDate(String statdate) {
        return bigTableOrdersSimpleDao.findTalrevexOrderCountByDate(statdate);
    }

    @Override
    public OrdersDto select4updatelock(Long orderId) {
        return BeanUtils.copy(bigTableOrdersSimpleDao.select4updatelock(orderId), OrdersDto.class);
    }

    @Override
    public List<Long> findIdsBetween(Long startId, Long endId) {
        // The bounds are passed unchanged, so whether startId and endId are inclusive is decided
        // by the DAO query.
        return bigTableOrdersSimpleDao.findIdsBetween(startId, endId);
    }

    @Override
    public List<OrdersDto> findAllPayOrdersByFinishTime(Date startTime, Date endTime) {
        return BeanUtils.copyList(bigTableOrdersSimpleDao.findAllPayOrdersByFinishTime(startTime, endTime),
                OrdersDto.class);
    }

    @Override
    public List<Orders4BalanceCheckDto> findAllTalrevexPayOrdersByFinishTime(Date startTime, Date endTime) {
        // Rows are copied into Orders4BalanceCheckDto rather than OrdersDto, the same target type
        // as find4BalanceCheckById.
        return BeanUtils.copyList(bigTableOrdersSimpleDao.findAllTalrevexPayOrdersByFinishTime(startTime, endTime),
                Orders4BalanceCheckDto.class);
    }

    @Override
    public Orders4BalanceCheckDto find4BalanceCheckById(Long id) {
        return BeanUtils.copy(bigTableOrdersSimpleDao.find4BalanceCheckById(id), Orders4BalanceCheckDto.class);
    }

    @Override
    public List<Long> findOrderIdsByDeveloperIds(List<Long> developerIds) {
        return bigTableOrdersSimpleDao.findOrderIdsByDeveloperIds(developerIds);
    }

}
