/*
 * Declares pay-abnormal record calls: save or update, update, lookups by id, ids, or order number
 * with charge number, and a paged search with a count. Page here is the api.bo.page Page type.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrderPayAbnormalDto;
import cn.com.talrevex.order.center.api.paramquery.OrdersAbnormalQuery;

import java.util.List;

/**
 * 订单异常
 */
@AdvancedFeignClient
public interface RemoteOrderPayAbnormalService {

    Integer saveUpdate(OrderPayAbnormalDto orderPayAbnormalDto) throws BizException;

    Integer update(OrderPayAbnormalDto orderPayAbnormalDto) throws BizException;

    OrderPayAbnormalDto findById(Long id);

    List<OrderPayAbnormalDto> findByIds(List<Long> ids);

    Page<OrderPayAbnormalDto> findPageByCondition(OrdersAbnormalQuery query);

    OrderPayAbnormalDto findByOrderNumAndChargeNo(String orderNum, String chargeNo);

    /**
     * Returns an Integer count for the same query type as the paged search.
     */
    Integer findPageCountByCondition(OrdersAbnormalQuery query);
}
