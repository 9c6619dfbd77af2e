/*
 * Remote facade that records an order exception log by passing the DTO to
 * MasterOrdersSeriousExceptionLogService.insert and wrapping its return with
 * DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMasterOrdersSeriousExceptionLogService;
import cn.com.talrevex.order.center.biz.service.credits.MasterOrdersSeriousExceptionLogService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMasterOrdersSeriousExceptionLogServiceImpl implements
        RemoteMasterOrdersSeriousExceptionLogService {

    @Autowired
    private MasterOrdersSeriousExceptionLogService masterOrdersSeriousExceptionLogService;

    @Override
    public DubboResult<OrdersSeriousExcetpionDto> insert(OrdersSeriousExcetpionDto order) {
        // The DTO sent back is the delegate's return value, not necessarily the argument; this
        // method does no validation or exception handling.
        return DubboResult.successResult(masterOrdersSeriousExceptionLogService.insert(order));
    }

}
