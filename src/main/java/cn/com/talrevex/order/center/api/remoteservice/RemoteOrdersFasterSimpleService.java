/*
 * Remote contract over OrdersFasterDto rows keyed by orderId plus an Integer type; results come in
 * DubboResult, with Integer returns on the update and delete calls.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

public interface RemoteOrdersFasterSimpleService {

    public DubboResult<OrdersFasterDto> insert(OrdersFasterDto ordersFaster);

    public DubboResult<OrdersFasterDto> findByOrderIdAndFastertype(Long orderId, Integer type);

    public DubboResult<Integer> updateLastSendTime(Long orderId, Date lastSendTime);

    public DubboResult<Integer> deleteOrderByOrderIdAndFasterType(Long orderId, Integer type);
}
