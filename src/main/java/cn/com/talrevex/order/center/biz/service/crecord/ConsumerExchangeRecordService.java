/*
 * Declares storage access for consumer exchange records: id sequencing, single lookups, inserts,
 * field updates and list queries. Every call carries the owning consumer's id alongside any record
 * key.
 */
package cn.com.talrevex.order.center.biz.service.crecord;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ConsumerExchangeRecordService {

    /**
     * Returns the data layer's sequence value as a primitive long.
     */
    long getSequenceID();

    ConsumerExchangeRecordDto find(Long id,long  consumerId);

    void insert(ConsumerExchangeRecordDto consumerExchangeRecordDO);

    /**
     * The update methods return an int, which the implementation passes through from the data
     * layer's count.
     */
    int updateSwitchs(Long id, Long switchs, Long orderId, long consumerId);

    int updateOrderId(Long id, Long orderId, long consumerId);

    int updateJson(Long id, String json, long consumerId);

    int updateOverDue(Long id, Date overDue, Long consumerId);

    /**
     * The three list queries pass a free-form criteria map through unchanged, together with the
     * consumer id.
     */
    List<ConsumerExchangeRecordDto> findConsumerExchangeRecord(Map<String, Object> queryMap, long consumerId);

    List<ConsumerExchangeRecordDto> findConsumerExchangeRecordValid(Map<String, Object> queryMap, long consumerId);

    List<ConsumerExchangeRecordDto> findConsumerExchangeRecordInvalid(Map<String, Object> queryMap, long consumerId);

    ConsumerExchangeRecordDto findByOrderId(Long orderId, Long consumerId);

    ConsumerExchangeRecordDto findByRelationIdAndType(Long relationId, Integer type, Long consumerId);

    ConsumerExchangeRecordDto findGameByRelationIdAndType(Long relationId, Integer type, Long consumerId);

    ConsumerExchangeRecordDto findGuessByRelationIdAndType(Long relationId, Integer type, Long consumerId);

    List<ConsumerExchangeRecordDto> findConsumerExchangeRecordPptv(Long consumerId, Long minId, Integer max);

    /**
     * offset and max pass unchanged to the data layer.
     */
    List<ConsumerExchangeRecordDto> findGameRecord(Long consumerId, Integer type, Integer offset, Integer max);

    ConsumerExchangeRecordDto findOneRecordInvalid(long consumerId);
}
