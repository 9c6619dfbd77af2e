/*
 * Consumer exchange record operations that return plain values; every call except getSequenceID
 * and insert carries a consumerId, a primitive long in some methods and a nullable Long in others.
 */
package cn.com.talrevex.order.center.api.remoteservice.crecord;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteConsumerExchangeRecordService {

    /**
     * Returns a primitive long, so it cannot signal absence with null.
     */
    long getSequenceID();

    ConsumerExchangeRecordDto find(Long id, long consumerId);

    ConsumerExchangeRecordDto insert(ConsumerExchangeRecordDto consumerExchangeRecordDO);

    /**
     * A null consumerId cannot reach this primitive long parameter; unboxing a null Long throws
     * NullPointerException, whereas updateOverDue takes Long.
     */
    int updateSwitchs(Long id, Long switchs, Long orderId, long consumerId);

    int updateOrderId(Long id, Long virtualOrderId, long consumerId);

    int updateJson(Long id, String json, long consumerId);

    int updateOverDue(Long id, Date overDueDate, Long consumerId);

    /**
     * The three list queries share one shape: a filter Map whose keys the implementation defines,
     * plus consumerId.
     */
    List<ConsumerExchangeRecordDto> findConsumerExchangeRecord(Map<String, Object> params, long consumerId);

    List<ConsumerExchangeRecordDto> findConsumerExchangeRecordValid(Map<String, Object> params, long consumerId);

    List<ConsumerExchangeRecordDto> findConsumerExchangeRecordInvalid(Map<String, Object> params, long consumerId);

    ConsumerExchangeRecordDto findByOrderId(Long orderId, Long consumerId);

    ConsumerExchangeRecordDto findByRelationIdAndType(Long relationId, Integer relationType, Long consumerId);

    ConsumerExchangeRecordDto findGameByRelationIdAndType(Long relationId, Integer relationType, Long consumerId);

    ConsumerExchangeRecordDto findGuessByRelationIdAndType(Long relationId, Integer relationType, Long consumerId);

    List<ConsumerExchangeRecordDto> findConsumerExchangeRecordPptv(Long consumerId, Long id, Integer size);

    /**
     * Pages by offset and max, filtered by consumer and an Integer type.
     */
    List<ConsumerExchangeRecordDto> findGameRecord(Long consumerId, Integer type, Integer offset, Integer max);

    ConsumerExchangeRecordDto findOneRecordInvalid(long consumerId);
}
