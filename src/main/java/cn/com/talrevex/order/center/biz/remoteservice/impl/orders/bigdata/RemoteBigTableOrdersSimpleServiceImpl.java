/*
 * Exposes order lookups to remote callers by handing each call straight to the injected
 * BigTableOrdersSimpleService and returning its result unchanged. No method here checks, converts
 * or caches anything. Null ids, empty lists and reversed time ranges therefore reach the inner
 * service exactly as received, and its exceptions propagate to the caller. The class keeps no
 * state beyond that one injected reference.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders.bigdata;

import cn.com.talrevex.order.center.api.dto.orders.Orders4BalanceCheckDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.bigdata.RemoteBigTableOrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.bigtable.BigTableOrdersSimpleService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteBigTableOrdersSimpleServiceImpl implements RemoteBigTableOrdersSimpleService {

    /**
     * This is the only collaborator, and every method depends on field injection having run. If
     * the class is constructed outside Spring, the field stays null and each call fails with a
     * NullPointerException.
     */
    @Autowired
    private BigTableOrdersSimpleService bigTableOrdersSimpleService;

    @Override
    public OrdersDto find(Long id) {
        return bigTableOrdersSimpleService.find(id);
    }
    @Override
    public List<OrdersDto> findAllByIds(List<Long> ids) {
        return bigTableOrdersSimpleService.findAllByIds(ids);
    }
    @Override
    public OrdersDto findByOrderNum(String orderNum) {
        return bigTableOrdersSimpleService.findByOrderNum(orderNum);
    }
    @Override
    public Long findTalrevexOrderCountByDateAndAppId(String statdate, Long appId) {
        return bigTableOrdersSimpleService.findTalrevexOrderCountByDateAndAppId(statdate, appId);
    }
    @Override
    public Long findTalrevexOrderCountByDate(String statdate) {
        return bigTableOrdersSimpleService.findTalrevexOrderCountByDate(statdate);
    }
    @Override
    public OrdersDto select4updatelock(Long orderId) {
        return bigTableOrdersSimpleService.select4updatelock(orderId);
    }
    /**
     * The start and end bounds are forwarded as given, so the inner service decides whether they
     * are inclusive.
     */
    @Override
    public List<Long> findIdsBetween(Long start, Long end) {
        return bigTableOrdersSimpleService.findIdsBetween(start, end);
    }
    @Override
    public List<OrdersDto> findAllPayOrdersByFinishTime(Date startTime, Date endTime) {
        return bigTableOrdersSimpleService.findAllPayOrdersByFinishTime(startTime, endTime);
    }


    /**
     * This takes the same time window as the previous method, but returns the narrower
     * balance-check DTO rather than full orders.
     */
    @Override
    public List<Orders4BalanceCheckDto> findAllTalrevexPayOrdersByFinishTime(Date startTime, Date endTime){
        return bigTableOrdersSimpleService.findAllTalrevexPayOrdersByFinishTime(startTime, endTime);
    }

    @Override
    public Orders4BalanceCheckDto find4BalanceCheckById(Long id) {
        return bigTableOrdersSimpleService.find4BalanceCheckById(id);
    }

    @Override
    public List<Long> findOrderIdsByDeveloperIds(List<Long> developerIds) {
        return bigTableOrdersSimpleService.findOrderIdsByDeveloperIds(developerIds);
    }

    @Override
    public List<OrdersDto> findAllByOrderNums(List<String> orderNums) {
        return bigTableOrdersSimpleService.findAllByOrderNums(orderNums);
    }
}
