/*
 * Implements the consumer exchange record DAO by mapping each call to a named statement of the
 * base DAO. The parameters include a tableName built from the consumer id, and every statement
 * runs against the CRECORD schema. A new record gets its id from a separate sequence insert made
 * before the record insert itself, so record ids do not come from the per-consumer table. Query
 * methods that accept a caller's map add tableName to that map instead of copying it.
 */
package cn.com.talrevex.order.center.biz.dao.crecord.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.crecord.ConsumerExchangeRecordDao;
import cn.com.talrevex.order.center.biz.entity.crecord.ConsumerExchangeRecordEntity;
import cn.com.talrevex.order.center.biz.entity.crecord.CrecordSequence;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ConsumerExchangeRecordDaoImpl extends TradeBaseDao implements ConsumerExchangeRecordDao {

    /**
     * Points every statement of this DAO at the CRECORD schema, unlike the Alipay batch log DAO,
     * which uses CREDITS.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CRECORD;
    }


    /**
     * Builds the table name as consumer_exchange_record_ plus the suffix that TableHelper derives
     * from consumerId. Every method here routes through this, so the consumerId alone decides
     * which table is read or written.
     */
    protected String get1024TableName(Long consumerId){
        String tableName = "consumer_exchange_record_"+ TableHelper.getTableSuffix(consumerId);
        return tableName;
    }

    // 获取创建一个全局ID
    @Override
    public long getSequenceID() {
        // The id is read from this object right after the insert, so the getSequenceID statement
        // must write the generated key back onto it.
        CrecordSequence sequence = new CrecordSequence();
        this.insert("getSequenceID", sequence);

        return sequence.getId();
    }

    @Override
    public ConsumerExchangeRecordEntity find(Long id, long consumerId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // A wrong consumerId sends the lookup to another consumer's table, so a valid id can still
        // miss.
        params.put("tableName",this.get1024TableName(consumerId));
        params.put("id", id);
        return (ConsumerExchangeRecordEntity) this.selectOne("find", params);
    }

    @Override
    public void insert(ConsumerExchangeRecordEntity consumerExchangeRecordDO) {
        // The table name is set from consumerId first, so the entity's consumerId must be filled
        // before this is called. The id then comes from the sequence rather than the target table,
        // and each call uses up one sequence value even if the insert that follows fails.
        consumerExchangeRecordDO.setTableName(this.get1024TableName(consumerExchangeRecordDO.getConsumerId()));
        long id = getSequenceID();
        consumerExchangeRecordDO.setId(id);
        insert("insert", consumerExchangeRecordDO);
    }

    @Override
    public int updateSwitchs(Long id, Long switchs, Long orderId , long consumerId) {
        // switchs and orderId are written in one statement, and the row is identified by id within
        // the consumer's table.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("switchs", switchs);
        paramMap.put("orderId", orderId);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));

        return update("updateSwitchs", paramMap);
    }

    @Override
    public int updateOrderId(Long id, Long orderId , long consumerId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("orderId", orderId);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return update("updateOrderId", paramMap);
    }

    @Override
    public int updateJson(Long id, String json , long consumerId){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("json", json);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return update("updateJson", paramMap);
    }

    @Override
    public int updateOverDue(Long id, Date overDue, Long consumerId){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("overDue", overDue);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return update("updateOverDue", paramMap);
    }

    @Override
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecord(Map<String, Object> queryMap, long consumerId) {
        // Puts tableName into the caller's own map, so that map must be mutable, and any tableName
        // key already in it is replaced. The Valid and Invalid variants below behave the same way.
        queryMap.put("tableName" ,this.get1024TableName(consumerId));
        return selectList("findConsumerExchangeRecord", queryMap);
    }

    @Override
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecordValid(Map<String, Object> queryMap, long consumerId) {
        queryMap.put("tableName" ,this.get1024TableName(consumerId));
        return selectList("findConsumerExchangeRecordValid", queryMap);
    }

    @Override
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecordInvalid(Map<String, Object> queryMap, long consumerId) {
        queryMap.put("tableName" ,this.get1024TableName(consumerId));
        return selectList("findConsumerExchangeRecordInvalid", queryMap);
    }


    @Override
    public ConsumerExchangeRecordEntity findByOrderId(Long orderId, Long consumerId){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return  (ConsumerExchangeRecordEntity) selectOne("findByOrderId", paramMap);
    }

    @Override
    public ConsumerExchangeRecordEntity findByRelationIdAndType(Long relationId, Integer type, Long consumerId){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("relationId", relationId);
        // Unlike the game and guess lookups below, this one also passes consumerId to the
        // statement, alongside the table name derived from it.
        paramMap.put("consumerId", consumerId);
        paramMap.put("type", type);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return (ConsumerExchangeRecordEntity) selectOne("findByRelationIdAndType", paramMap);
    }

    //游戏平台特殊处理
    @Override
    public ConsumerExchangeRecordEntity findGameByRelationIdAndType(Long relationId, Integer type,  Long consumerId){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("relationId", relationId);
        paramMap.put("type", type);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return  (ConsumerExchangeRecordEntity) selectOne("findGameByRelationIdAndType", paramMap);
    }

    @Override
    public ConsumerExchangeRecordEntity findGuessByRelationIdAndType(Long relationId,Integer type,  Long consumerId){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("relationId", relationId);
        paramMap.put("type", type);
        paramMap.put("tableName" ,this.get1024TableName(consumerId));
        return  (ConsumerExchangeRecordEntity) selectOne("findGuessByRelationIdAndType", paramMap);
    }

    //PPTV特殊处理
    @Override
    public List<ConsumerExchangeRecordEntity> findConsumerExchangeRecordPptv(Long consumerId, Long minId, Integer max){
        Map<String, Object> queryMap = new HashMap<String, Object>();
        // minId and max go through as given, with no defaults, so null values reach the statement
        // unchanged.
        queryMap.put("minId", minId);
        queryMap.put("max",max);
        queryMap.put("consumerId",consumerId);
        queryMap.put("tableName" ,this.get1024TableName(consumerId));
        return selectList("findConsumerExchangeRecordPptv", queryMap);

    }

    @Override
    public List<ConsumerExchangeRecordEntity> findGameRecord(Long consumerId, Integer type, Integer offset, Integer max){
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("consumerId",consumerId);
        queryMap.put("type",type);
        // offset and max are passed straight to the statement for paging, and nothing here checks
        // their range.
        queryMap.put("offset",offset);
        queryMap.put("max",max);
        queryMap.put("tableName" ,this.get1024TableName(consumerId));
        return  selectList("findGameRecord", queryMap);
    }


    @Override
    public ConsumerExchangeRecordEntity findOneRecordInvalid(long consumerId){
        Map<String, Object> queryMap = new HashMap<String, Object>();
        // Only the consumer narrows this query, and which invalid record comes back is left to the
        // statement.
        queryMap.put("consumerId",consumerId);
        queryMap.put("tableName" ,this.get1024TableName(consumerId));
        return  (ConsumerExchangeRecordEntity) selectOne("findOneRecordInvalid", queryMap);
    }

}
