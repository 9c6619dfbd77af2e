/*
 * Declares remote operations on Alipay batch log records: lookups by start time, batch number or
 * id, a filtered abnormal-batch query, insert and update.
 */
package cn.com.talrevex.order.center.api.remoteservice.log;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteAlipayBatchLoggService {
	List<AlipayBatchLogDto> findAllAfterTime(Date startTime);

    AlipayBatchLogDto findByBatchNo(String batchNo);
    
    /**
     * Takes an untyped params map, and findAbnormalBatchByTimeCount takes the same map, so a page
     * and its total can share one set of filters.
     */
    List<AlipayBatchLogDto> findAbnormalBatchByTime(Map<String,Object> params);
    
    Long findAbnormalBatchByTimeCount(Map<String,Object> params);
    
    AlipayBatchLogDto insert(AlipayBatchLogDto dto);
    
    void update(AlipayBatchLogDto dto);
    
    AlipayBatchLogDto find(Long id);
}
