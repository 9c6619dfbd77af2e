/*
 * Remote contract that reads an OrdersDto by order number or by id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 订单
 *
 */
public interface RemoteOrderHouseSimpleService {

    DubboResult<OrdersDto> findByOrderNum(String orderNum);

    /**
     * 根据订单id取订单对象
     */
    DubboResult<OrdersDto> findById(Long id);

}
