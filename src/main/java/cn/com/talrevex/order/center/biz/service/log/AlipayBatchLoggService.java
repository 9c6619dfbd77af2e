/*
 * Declares reading and writing of Alipay batch log records as DTOs, by creation time, batch
 * number, id, or a map of criteria for abnormal batches.
 */
package cn.com.talrevex.order.center.biz.service.log;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AlipayBatchLoggService {

    List<AlipayBatchLogDto> findAllAfterTime(Date gmtCreate);

    AlipayBatchLogDto findByBatchNo(String batchNo);

    /**
     * Criteria travel as an untyped map; the count method below takes the same map, so a page and
     * its total can share one query.
     */
    List<AlipayBatchLogDto> findAbnormalBatchByTime(Map<String, Object> map);

    Long findAbnormalBatchByTimeCount(Map<String, Object> map);

    void insert(AlipayBatchLogDto alipayBatchLogDO);

    void update(AlipayBatchLogDto alipayBatchLogDO);

    AlipayBatchLogDto find(Long id);

}
