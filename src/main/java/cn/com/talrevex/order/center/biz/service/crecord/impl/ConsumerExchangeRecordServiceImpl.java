/*
 * Implements the exchange-record service over a data-access object, mapping entities to DTOs with
 * BeanUtils on every read. Every write, whether insert or update, is followed by a sync notice
 * carrying the consumer id and the record id, so a listener hears of each change. Reads never
 * notify. All calls pass the consumer id through unchanged.
 */
package cn.com.talrevex.order.center.biz.service.crecord.impl;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.biz.dao.crecord.ConsumerExchangeRecordDao;
import cn.com.talrevex.order.center.biz.entity.crecord.ConsumerExchangeRecordEntity;
import cn.com.talrevex.order.center.biz.service.crecord.ConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.service.crecord.CrecordService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerExchangeRecordServiceImpl implements ConsumerExchangeRecordService {

    /**
     * Performs all storage; each method here makes exactly one call to it.
     */
    @Autowired
    public ConsumerExchangeRecordDao consumerExchangeRecordDao;

    /**
     * Receives the sync notice after every write and is never called from a read.
     */
    @Autowired
    private CrecordService crecordService;
    @Override
    public long getSequenceID(){
        return this.consumerExchangeRecordDao.getSequenceID();
    }
    @Override
    public ConsumerExchangeRecordDto find(Long id, long consumerId){
            // Mapped to the DTO type by BeanUtils.copy; every single-record read below follows the
            // same pattern.
            return BeanUtils.copy(this.consumerExchangeRecordDao.find(id,consumerId),ConsumerExchangeRecordDto.class);
    }
    @Override
    public void insert(ConsumerExchangeRecordDto consumerExchangeRecordDO){
        // The caller's DTO is mapped to an entity because the data layer takes entities, not DTOs.
        ConsumerExchangeRecordEntity entity = BeanUtils.copy(consumerExchangeRecordDO,ConsumerExchangeRecordEntity.class);
        this.consumerExchangeRecordDao.insert(entity);
        // The data layer's insert fills in the entity's id. Copying it back gives the caller the
        // new id and makes it available for the notice.
        consumerExchangeRecordDO.setId(entity.getId());
        // This must follow the id copy, because the notice reads the id from the DTO, which until
        // then holds whatever the caller passed in.
        crecordService.sendSyncMessage(consumerExchangeRecordDO.getConsumerId(),consumerExchangeRecordDO.getId());
    }
    @Override
    public int updateSwitchs(Long id, Long switchs, Long orderId, long consumerId){
        int num=this.consumerExchangeRecordDao.updateSwitchs(id,switchs,orderId,consumerId);
        // The notice is sent whatever count came back, so even a zero-row update produces one.
        crecordService.sendSyncMessage(consumerId,id);
        return num;
     }
     @Override
     public int updateOrderId(Long id, Long orderId, long consumerId){
         int num= this.consumerExchangeRecordDao.updateOrderId(id,orderId,consumerId);
         // Follows the same pattern as updateSwitchs: write, notify with the given id, then return
         // the count.
         crecordService.sendSyncMessage(consumerId,id);
         return num;
     }
     @Override
     public int updateJson(Long id, String json, long consumerId){
         // json is stored as given; no parsing or validation happens here.
         int num= this.consumerExchangeRecordDao.updateJson(id,json,consumerId);
         crecordService.sendSyncMessage(consumerId,id);
         return num;
     }
     @Override
     public int updateOverDue(Long id, Date overDue,Long consumerId){
         // consumerId is a boxed Long here, unlike in the other updates, but it is passed on
         // unchanged.
         int num= this.consumerExchangeRecordDao.updateOverDue(id,overDue,consumerId);
         crecordService.sendSyncMessage(consumerId,id);
         return num;
     }
    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecord(Map<String, Object> queryMap, long consumerId){
        // List reads map every element with BeanUtils.copyList, and the query map and consumer id
        // go to the data layer untouched.
        return BeanUtils.copyList(this.consumerExchangeRecordDao.findConsumerExchangeRecord(queryMap, consumerId),ConsumerExchangeRecordDto.class);
    }
    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecordValid(Map<String, Object> queryMap, long consumerId){
        return BeanUtils.copyList(this.consumerExchangeRecordDao.findConsumerExchangeRecordValid(queryMap, consumerId),ConsumerExchangeRecordDto.class);
     }
     @Override
     public List<ConsumerExchangeRecordDto> findConsumerExchangeRecordInvalid(Map<String, Object> queryMap, long consumerId){
        return BeanUtils.copyList(this.consumerExchangeRecordDao.findConsumerExchangeRecordInvalid(queryMap, consumerId),ConsumerExchangeRecordDto.class);
     }
     @Override
     public ConsumerExchangeRecordDto findByOrderId(Long orderId, Long consumerId){
        return BeanUtils.copy(this.consumerExchangeRecordDao.findByOrderId(orderId, consumerId),ConsumerExchangeRecordDto.class);
     }
     @Override
     public ConsumerExchangeRecordDto findByRelationIdAndType(Long relationId, Integer type, Long consumerId){
        return BeanUtils.copy(this.consumerExchangeRecordDao.findByRelationIdAndType(relationId, type, consumerId),ConsumerExchangeRecordDto.class);
     }
    @Override
    public ConsumerExchangeRecordDto findGameByRelationIdAndType(Long relationId, Integer type, Long consumerId) {
        return BeanUtils.copy(this.consumerExchangeRecordDao.findGameByRelationIdAndType(relationId, type, consumerId),ConsumerExchangeRecordDto.class);
    }
    @Override
    public ConsumerExchangeRecordDto findGuessByRelationIdAndType(Long relationId, Integer type, Long consumerId) {
        return BeanUtils.copy(this.consumerExchangeRecordDao.findGuessByRelationIdAndType(relationId, type, consumerId),ConsumerExchangeRecordDto.class);
    }
    @Override
    public List<ConsumerExchangeRecordDto> findConsumerExchangeRecordPptv(Long consumerId, Long minId, Integer max) {
        // minId and max are passed to the data layer as given.
        return BeanUtils.copyList(this.consumerExchangeRecordDao.findConsumerExchangeRecordPptv(consumerId, minId, max),ConsumerExchangeRecordDto.class);
    }
    @Override
    public List<ConsumerExchangeRecordDto> findGameRecord(Long consumerId, Integer type, Integer offset, Integer max) {
        return BeanUtils.copyList(this.consumerExchangeRecordDao.findGameRecord(consumerId, type, offset, max),ConsumerExchangeRecordDto.class);
    }
    @Override
    public ConsumerExchangeRecordDto findOneRecordInvalid(long consumerId) {
        // Returns one mapped record, unlike the list-returning Invalid query above.
        return BeanUtils.copy(this.consumerExchangeRecordDao.findOneRecordInvalid(consumerId),ConsumerExchangeRecordDto.class);
    }

}
