/*
 * Dubbo endpoint that records a pay-center exception for an order, with its message, through
 * MasterOrdersPayCenterExceptionService.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMasterOrdersPayCenterExceptionService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersPayCenterExceptionService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMasterOrdersPayCenterExceptionServiceImpl implements
        RemoteMasterOrdersPayCenterExceptionService {

    @Autowired
    private MasterOrdersPayCenterExceptionService masterOrdersPayCenterExceptionService;

    @Override
    public DubboResult<Void> insert(OrdersDto order, String mes) {
        masterOrdersPayCenterExceptionService.insert(order, mes);

        // The success result carries no payload. A failure inside insert surfaces as a thrown
        // exception, not as a result flag.
        return DubboResult.successResult(null);
    }

}
