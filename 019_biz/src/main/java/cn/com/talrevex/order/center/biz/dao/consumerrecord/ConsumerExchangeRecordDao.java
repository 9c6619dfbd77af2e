/*
 * Persistence interface for consumer exchange records: it inserts one record entity per call and
 * returns a long sequence value obtained from a sequence entity.
 */
package cn.com.talrevex.order.center.biz.dao.consumerrecord;

import cn.com.talrevex.order.center.biz.entity.crecord.ConsumerExchangeRecordEntity;
import cn.com.talrevex.order.center.biz.entity.ConsumerExchangeRecordSequenceEntity;

public interface ConsumerExchangeRecordDao {
    void insert(ConsumerExchangeRecordEntity consumerExchangeRecordEntity);
    long getSequenceID(ConsumerExchangeRecordSequenceEntity consumerExchangeRecordSequenceEntity);
}
