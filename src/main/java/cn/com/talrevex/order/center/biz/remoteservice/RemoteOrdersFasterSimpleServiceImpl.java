/*
 * Remote facade over OrdersFasterSimpleService for records keyed by orderId and fasterType: it
 * inserts, looks up, updates the last send time and deletes. Each call forwards its arguments
 * unchanged and wraps a result with DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteOrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.service.credits.OrdersFasterSimpleService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrdersFasterSimpleServiceImpl implements RemoteOrdersFasterSimpleService {
    @Autowired
    private OrdersFasterSimpleService ordersFasterSimpleService;

    @Override
    public DubboResult<OrdersFasterDto> insert(OrdersFasterDto ordersFasterDto) {
        // The delegate's return value from insert is discarded; the caller gets back the same DTO
        // object it passed in, so the reply shows only what the delegate changed on that instance.
        ordersFasterSimpleService.insert(ordersFasterDto);
        return DubboResult.successResult(ordersFasterDto);
    }

    @Override
    public DubboResult<OrdersFasterDto> findByOrderIdAndFastertype(Long orderId, Integer fasterType) {
        return DubboResult.successResult(ordersFasterSimpleService.findByOrderIdAndFastertype(orderId, fasterType));
    }

    @Override
    public DubboResult<Integer> updateLastSendTime(Long id, Date lastSendTime) {
        // lastSendTime is passed through as given; this method does not default it to the current
        // time.
        return DubboResult.successResult(ordersFasterSimpleService.updateLastSendTime(id, lastSendTime));
    }

    @Override
    public DubboResult<Integer> deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType) {
        return DubboResult.successResult(ordersFasterSimpleService.deleteOrderByOrderIdAndFasterType(orderId, fasterType));
    }

}
