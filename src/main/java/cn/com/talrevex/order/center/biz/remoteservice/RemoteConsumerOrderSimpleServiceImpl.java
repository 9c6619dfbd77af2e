/*
 * Remote facade for reading orders through OrderSimpleService: by id with or without consumerId,
 * by order number, or through select4updatelock. Results are wrapped with
 * DubboResult.successResult without inspection.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteConsumerOrderSimpleService;
import cn.com.talrevex.order.center.biz.service.mainorder.orderconsumer.OrderSimpleService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerOrderSimpleServiceImpl implements RemoteConsumerOrderSimpleService {

    @Autowired
    private OrderSimpleService orderSimpleService;

    @Override
    public DubboResult<OrdersDto> findById(Long id, Long consumerId) {
        return DubboResult.successResult(orderSimpleService.findById(id, consumerId));
    }

    @Override
    public DubboResult<OrdersDto> findByOrderNum(String orderNum) {
        return DubboResult.successResult(orderSimpleService.findByOrderNum(orderNum));
    }

    @Override
    public DubboResult<OrdersDto> select4updatelock(Long orderId, Long consumerId) {
        return DubboResult.successResult(orderSimpleService.select4updatelock(orderId, consumerId));
    }

    /**
     * Overload of findById without consumerId; Java picks it by argument count, so a call with a
     * single Long reaches this version.
     */
    @Override
    public DubboResult<OrdersDto> findById(Long id) {
        return DubboResult.successResult(orderSimpleService.findById(id));
    }

}
