/*
 * Exposes batch log insert, update and lookup by batch number as a remote service. Each method
 * passes its argument unchanged to the injected AlipayBatchLogService and wraps that service's
 * return value with DubboResult.successResult. The class holds no state besides that service, and
 * it catches no exceptions.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAlipayBatchLogService;
import cn.com.talrevex.order.center.biz.service.credits.AlipayBatchLogService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAlipayBatchLogServiceImpl implements RemoteAlipayBatchLogService {
    /**
     * Injected by Spring field injection; because no other fields exist, the three methods can be
     * called in any order.
     */
    @Autowired
    private AlipayBatchLogService alipayBatchLogService;
	
    @Override
    public DubboResult<AlipayBatchLogDto> insert(AlipayBatchLogDto alipayBatchLogDto) {
        return DubboResult.successResult(alipayBatchLogService.insert(alipayBatchLogDto));
    }

    @Override
    public DubboResult<AlipayBatchLogDto> update(AlipayBatchLogDto alipayBatchLogDto) {
        return DubboResult.successResult(alipayBatchLogService.update(alipayBatchLogDto));
    }

    @Override
    public DubboResult<AlipayBatchLogDto> findByBatchNo(String batchNo) {
        return DubboResult.successResult(alipayBatchLogService.findByBatchNo(batchNo));
    }

}
