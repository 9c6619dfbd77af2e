/*
 * Remote lookups of OrdersDto by order id or order number, singly or as a list, with each call
 * also scoped by an appId argument.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 *
 * MirrorOrder镜像订单
 *
 */
public interface RemoteMirrorOrderSimpleService {

    DubboResult<OrdersDto> findByOrderId(Long orderId, Long appId);

    DubboResult<List<OrdersDto>> findByOrderIds(List<Long> ids, Long appId);

    DubboResult<OrdersDto> findByOrderNum(String orderNum, Long appId);

    DubboResult<List<OrdersDto>> findByOrderNums(List<String> orderNums, Long appId);
}
