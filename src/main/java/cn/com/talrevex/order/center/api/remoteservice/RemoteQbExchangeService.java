/*
 * Defines a service contract with one no-argument call that returns an order wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteQbExchangeService {
    //创建qb order。
    public DubboResult<OrdersDto> createQbOrder();
}
