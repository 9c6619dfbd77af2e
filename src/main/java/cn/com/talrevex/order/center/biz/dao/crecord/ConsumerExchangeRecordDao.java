/*
 * Declares data access for consumer exchange records, which are stored in separate tables chosen
 * per consumer. Nearly every method takes a consumerId because the implementation uses it to pick
 * the table. Callers must therefore pass the record owner's id even when looking up by record id
 * or order id. getSequenceID hands out the ids that insert assigns.
 */
package cn.com.talrevex.order.center.biz.dao.crecord;

import cn.com.talrevex.order.center.biz.entity.crecord.ConsumerExchangeRecordEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ConsumerExchangeRecordDao {

    /**
     * Each call adds a row through a sequence statement to obtain a new id. insert calls this
     * itself, so callers need not fetch an id before inserting.
     */
    public long getSequenceID();

    public ConsumerExchangeRecordEntity find(Long id, long consumerId);

    public void insert(ConsumerExchangeRecordEntity consumerExchangeRecordDO);

    public int updateSwitchs(Long id, Long switchs, Long orderId , long consumerId);

    public int updateOrderId(Long id, Long orderId , long consumerId);

    public int updateJson(Long id, String json , long consumerId);

    public int updateOverDue(Long id, Date overDue, Long consumerId);

    /*
        查询全部
     */
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecord(Map<String, Object> queryMap, long consumerId);

    /*
        查询有效
     */
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecordValid(Map<String, Object> queryMap, long consumerId);

    /*
        查询无效
     */
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecordInvalid(Map<String, Object> queryMap, long consumerId);

    public ConsumerExchangeRecordEntity findByOrderId(Long orderId, Long consumerId);

    public ConsumerExchangeRecordEntity findByRelationIdAndType(Long relationId, Integer type,  Long consumerId);

    //游戏平台特殊处理
    public ConsumerExchangeRecordEntity findGameByRelationIdAndType(Long relationId, Integer type,  Long consumerId);

    public ConsumerExchangeRecordEntity findGuessByRelationIdAndType(Long relationId, Integer type,  Long consumerId);

    //PPTV特殊处理
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecordPptv(Long consumerId, Long minId, Integer max);

    public List<ConsumerExchangeRecordEntity> findGameRecord(Long consumerId, Integer type, Integer offset, Integer max);

    ConsumerExchangeRecordEntity findOneRecordInvalid(long consumerId);

}
