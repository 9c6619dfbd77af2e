/*
 * Remote contract for reading orders: by id with or without an appId, by order number, and with a
 * locking read for update.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteConsumerOrderSimpleService {

    /**
     * Overloaded by findById(Long) below; passing an appId selects this version.
     */
    DubboResult<OrdersDto> findById(Long id, Long appId);

    public DubboResult<OrdersDto> findByOrderNum(String orderNumber);

    /** 悲观锁取订单db操作 - updatelock专用*/
    DubboResult<OrdersDto> select4updatelock(Long id, Long appId);

    /**
     * 根据订单id取订单对象 - 消费能力
     */
    public DubboResult<OrdersDto> findById(Long id);
}
