/*
 * Defines access to Alipay batch log records, looked up by id, by batch number or by creation
 * time. The abnormal-batch list and its count take the same kind of query map, so one set of
 * filters can drive both a page and its total.
 */
package cn.com.talrevex.order.center.biz.dao.log;

import cn.com.talrevex.order.center.biz.entity.log.AlipayBatchLogEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

/*
    支付宝批次日志表操作
 */
public interface AlipayBatchLoggDao {

    public List<AlipayBatchLogEntity> findAllAfterTime(Date gmtCreate);

    public AlipayBatchLogEntity findByBatchNo(String batchNo);

    public List<AlipayBatchLogEntity> findAbnormalBatchByTime(Map<String, Object> queryMap);

    public Long findAbnormalBatchByTimeCount(Map<String, Object> queryMap);

    public void insert(AlipayBatchLogEntity alipayBatchLogDO);

    public void update(AlipayBatchLogEntity alipayBatchLogDO);

    public AlipayBatchLogEntity find(Long id);
}
