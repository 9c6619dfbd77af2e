/*
 * Exposes Alipay batch log reads and writes as a Spring service by passing every call straight to
 * the injected AlipayBatchLoggService, with no checks, conversion or state of its own, so results
 * and exceptions come back unchanged.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.log;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.api.remoteservice.log.RemoteAlipayBatchLoggService;
import cn.com.talrevex.order.center.biz.service.log.AlipayBatchLoggService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RemoteAlipayBatchLoggServiceImpl implements RemoteAlipayBatchLoggService {


    /**
     * Resolved by the Resource annotation; this reference is the only field, so the bean holds no
     * per-call state.
     */
    @Resource
    private AlipayBatchLoggService batchLoggService;


    @Override
    public List<AlipayBatchLogDto> findAllAfterTime(Date gmtCreate) {
        return batchLoggService.findAllAfterTime(gmtCreate);
    }

    @Override
    public AlipayBatchLogDto findByBatchNo(String batchNo) {
        return batchLoggService.findByBatchNo(batchNo);
    }

    @Override
    public List<AlipayBatchLogDto> findAbnormalBatchByTime(Map<String, Object> queryMap) {
        return batchLoggService.findAbnormalBatchByTime(queryMap);
    }

    @Override
    public Long findAbnormalBatchByTimeCount(Map<String, Object> queryMap) {
        return batchLoggService.findAbnormalBatchByTimeCount(queryMap);
    }

    /**
     * Returns the same object passed in, not a value from the delegate, so anything the delegate's
     * insert sets on it is what the caller sees.
     */
    @Override
    public AlipayBatchLogDto insert(AlipayBatchLogDto item) {
        batchLoggService.insert(item);
        return item;
    }

    @Override
    public void update(AlipayBatchLogDto obj) {
        batchLoggService.update(obj);
    }

    @Override
    public AlipayBatchLogDto find(Long id) {
        return batchLoggService.find(id);
    }
}
