/*
 * Exposes the consumer exchange record service to remote callers by forwarding each interface call
 * unchanged to the injected ConsumerExchangeRecordService. That service does all lookup,
 * persistence and filtering. No state is kept here beyond that one reference, so behaviour,
 * transactions and error handling all come from the delegate. Most methods take the consumer id
 * next to the record key and pass it through as given.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.crecord;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.service.crecord.ConsumerExchangeRecordService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerExchangeRecordServiceImpl implements RemoteConsumerExchangeRecordService {

    /**
     * Spring fills this field by type at startup, and every method dereferences it, so the class
     * only works as a container-managed bean.
     */
    @Autowired
    public ConsumerExchangeRecordService consumerExchangeRecordService;

    @Override
    public long getSequenceID() {
        // Each call reaches the delegate for a new id; nothing is cached here.
        return consumerExchangeRecordService.getSequenceID();
    }

    @Override
    public ConsumerExchangeRecordDto find(Long id, long consumerId) {
        return consumerExchangeRecordService.find(id, consumerId);
    }

    /**
     * Returns the same DTO instance it received, not a value from the service, so the caller sees
     * whatever state that object has after the service call; the delegate's own result is not
     * used.
     */
    @Override
    public ConsumerExchangeRecordDto insert(ConsumerExchangeRecordDto consumerExchangeRecordDO) {
        consumerExchangeRecordService.insert(consumerExchangeRecordDO);
        return consumerExchangeRecordDO;
    }

    @Override
    public int updateSwitchs(Long id, Long switchs, Long orderId, long consumerId) {
        return consumerExchangeRecordService.updateSwitchs(id, switchs, orderId, consumerId);
    }

    @Override
    public int updateOrderId(Long id, Long virtualOrderId, long consumerId) {
        return consumerExchangeRecordService.updateOrderId(id, virtualOrderId, consumerId);
    }

    @Override
    public int updateJson(Long id, String json, long consumerId) {
        return consumerExchangeRecordService.updateJson(id, json, consumerId);
    }

    /**
     * Unlike the other update methods, the consumer id here is a boxed Long, so a null can reach
     * the delegate; the others take a primitive long, which cannot be null.
     */
    @Override
    public int updateOverDue(Long id, Date overDueDate, Long consumerId) {
        return consumerExchangeRecordService.updateOverDue(id, overDueDate, consumerId);
    }

    /**
     * The params map passes through untouched; the delegate decides which keys it reads and how
     * the Valid and Invalid variants below filter.
     */
    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecord(Map<String, Object> params, long consumerId) {
        return consumerExchangeRecordService.findConsumerExchangeRecord(params, consumerId);
    }

    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecordValid(Map<String, Object> params, long consumerId) {
        return consumerExchangeRecordService.findConsumerExchangeRecordValid(params, consumerId);
    }

    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecordInvalid(Map<String, Object> params, long consumerId) {
        return consumerExchangeRecordService.findConsumerExchangeRecordInvalid(params, consumerId);
    }

    @Override
    public ConsumerExchangeRecordDto findByOrderId(Long orderId, Long consumerId) {
        return consumerExchangeRecordService.findByOrderId(orderId, consumerId);
    }

    @Override
    public ConsumerExchangeRecordDto findByRelationIdAndType(Long relationId, Integer relationType, Long consumerId) {
        return consumerExchangeRecordService.findByRelationIdAndType(relationId, relationType, consumerId);
    }

    @Override
    public ConsumerExchangeRecordDto findGameByRelationIdAndType(Long relationId, Integer relationType, Long consumerId) {
        return consumerExchangeRecordService.findGameByRelationIdAndType(relationId, relationType, consumerId);
    }

    @Override
    public ConsumerExchangeRecordDto findGuessByRelationIdAndType(Long relationId, Integer relationType, Long consumerId) {
        return consumerExchangeRecordService.findGuessByRelationIdAndType(relationId, relationType, consumerId);
    }

    /**
     * The argument order here is consumer id first, then id and size, unlike find, which takes id
     * first; callers must keep this order.
     */
    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecordPptv(Long consumerId, Long id, Integer size) {
        return consumerExchangeRecordService.findConsumerExchangeRecordPptv(consumerId, id, size);
    }

    /**
     * offset and max are forwarded as given, and the delegate pages by them.
     */
    @Override
    public List<ConsumerExchangeRecordDto> findGameRecord(Long consumerId, Integer type, Integer offset, Integer max) {
        return consumerExchangeRecordService.findGameRecord(consumerId, type, offset, max);
    }

    @Override
    public ConsumerExchangeRecordDto findOneRecordInvalid(long consumerId) {
        return consumerExchangeRecordService.findOneRecordInvalid(consumerId);
    }

}
