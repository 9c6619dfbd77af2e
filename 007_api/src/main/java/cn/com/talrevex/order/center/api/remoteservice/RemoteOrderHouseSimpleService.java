/*
 * Remote lookup contract for orders in the sub-database order system: one order by order number or
 * by id, or several by a list of ids.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 子库订单系统
 */
public interface RemoteOrderHouseSimpleService {

    DubboResult<OrdersDto> findByOrderNum(String orderNum);

    DubboResult<OrdersDto> findById(Long id);

    DubboResult<List<OrdersDto>> findAllByIds(List<Long> ids);

}
