/*
 * Serves read-only order queries to remote callers by forwarding each method's arguments to the
 * injected OrdersReadService and returning what it gives back, with no checks or conversions in
 * between. Several methods take a loosely typed query map whose keys only the inner service
 * interprets, so callers must build it to match what that service expects. The paged list and
 * count methods come in pairs that take the same filter, so a caller can fetch one page and the
 * total with matching input.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders.bigdata;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.bigdata.RemoteOrdersReadService;
import cn.com.talrevex.order.center.biz.service.orders.bigtable.OrdersReadService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersReadServiceImpl implements RemoteOrdersReadService {

    @Autowired
    private OrdersReadService ordersReadService;

    /**
     * startPage and pageSize are passed through untouched, so the inner service defines whether
     * pages count from zero or one.
     */
    @Override
    public List<OrdersDto> findPageByDeveloperBizId(int startPage, int pageSize, String developBizId) {
        return ordersReadService.findPageByDeveloperBizId(startPage, pageSize, developBizId);
    }


    @Override
    public Long getCountByDeveloperBizId(String developBizId) {
        return ordersReadService.getCountByDeveloperBizId(developBizId);
    }

    /**
     * The same queryMap instance can be reused for the count call below, because nothing here
     * reads or alters it.
     */
    @Override
    public List<ActivityOrdersDto> findActivityOrdersPageForAdmin(Map<String, Object> queryMap) {
        return ordersReadService.findActivityOrdersPageForAdmin(queryMap);
    }

    @Override
    public Integer findActivityOrdersPageCountForAdmin(Map<String, Object> queryMap) {
        return ordersReadService.findActivityOrdersPageCountForAdmin(queryMap);
    }

    @Override
    public Integer countItemNum(long itemId, Date startTime) {
        return ordersReadService.countItemNum(itemId, startTime);
    }

    @Override
    public List<Long> findWaitAuditOrders(Map<String, Object> queryMap) {
        return ordersReadService.findWaitAuditOrders(queryMap);
    }

    @Override
    public List<Long> findWaitShippOrders(Map<String, Object> queryMap) {
        return ordersReadService.findWaitShippOrders(queryMap);
    }

    @Override
    public List<Long> findTimeoutOrders(Map<String, Object> queryMap) {
        return ordersReadService.findTimeoutOrders(queryMap);
    }

    @Override
    public List<Long> findLotteryTimeoutOrders(Map<String, Object> queryMap) {
        return ordersReadService.findLotteryTimeoutOrders(queryMap);
    }

    @Override
    public List<Long> findVirtualOrders(Map<String, Object> queryMap) {
        return ordersReadService.findVirtualOrders(queryMap);
    }

    @Override
    public List<Long> findKillOrders(Map<String, Object> queryMap) {
        return ordersReadService.findKillOrders(queryMap);
    }
}
