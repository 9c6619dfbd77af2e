/*
 * Declares remote lookups of order records, each returning OrdersDto data wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 订单信息查询
 */
public interface RemoteOrderHouseSimpleService {


    /**
     * Looks up a single order by its order number string.
     */
    DubboResult<OrdersDto> findByOrderNum(String orderNum);


    DubboResult<OrdersDto> findById(Long id);


    /**
     * Batch form of findById that returns a list for the given ids.
     */
    DubboResult<List<OrdersDto>> findAllByIds(List<Long> ids);

    /**临时**/
    DubboResult<List<OrdersDto>> tempSearch(String orderNums,String bizOrderNums);

}
