/*
 * Remote entry point for creating a payback record: the DTO goes straight to
 * AmbAlipayPaybackService.createAlipayPayBackRecord, and whatever that returns is wrapped with
 * DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAmbAlipayPaybackService;
import cn.com.talrevex.order.center.biz.service.credits.AmbAlipayPaybackService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbAlipayPaybackServiceImpl implements RemoteAmbAlipayPaybackService {
    @Autowired
    private AmbAlipayPaybackService ambAlipayPaybackService;

    @Override
    public DubboResult<AmbAlipayPaybackDto> createAlipayPayBackRecord(AmbAlipayPaybackDto payback) {
        // No validation or exception handling happens here, so a failure in the delegate
        // propagates out of this method instead of producing a result.
        return DubboResult.successResult(ambAlipayPaybackService.createAlipayPayBackRecord(payback));
    }
    
}
