/*
 * Remote contract for Alipay batch log records: insert, update and lookup by batch number, each
 * returning an AlipayBatchLogDto.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 支付宝批次日志 操作
 *
 */
public interface RemoteAlipayBatchLogService {

    DubboResult<AlipayBatchLogDto> insert(AlipayBatchLogDto alipayBatchLog);

    DubboResult<AlipayBatchLogDto> update(AlipayBatchLogDto alipayBatchLog);

    /**
     * Looks up by the batchNo string, not by a numeric id.
     */
    DubboResult<AlipayBatchLogDto> findByBatchNo(String batchNo);
}
