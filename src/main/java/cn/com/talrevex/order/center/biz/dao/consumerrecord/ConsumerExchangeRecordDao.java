/*
 * Declares access to consumer exchange records. Most queries take a caller-built condition map,
 * and two paged queries take separate named arguments that include a table name.
 */
package cn.com.talrevex.order.center.biz.dao.consumerrecord;

import cn.com.talrevex.order.center.biz.entity.crecord.ConsumerExchangeRecordEntity;
import cn.com.talrevex.order.center.biz.entity.ConsumerExchangeRecordSequenceEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ConsumerExchangeRecordDao {
    void insert(ConsumerExchangeRecordEntity entity);

    long getSequenceID(ConsumerExchangeRecordSequenceEntity entity);

    /**
     * The map keys are whatever the implementing statement reads; nothing in this interface
     * constrains them.
     */
    ConsumerExchangeRecordEntity selectOneByMapCondition(Map<String,Object> params);

    List<ConsumerExchangeRecordEntity> selectListByMapCondition(Map<String,Object> params);

    List<ConsumerExchangeRecordEntity> selectPageListByMapCondition(Map<String,Object> params);

    List<ConsumerExchangeRecordEntity> selectValidWithoutFD(@Param("consumerId") Long consumerId,@Param("start")Integer start,@Param("pageSize")Integer pageSize,@Param("tableName")String tableName);

    List<ConsumerExchangeRecordEntity> selectInvalidWithoutFD(@Param("consumerId") Long consumerId,@Param("start")Integer start,@Param("pageSize")Integer pageSize,@Param("tableName")String tableName);

    int update(ConsumerExchangeRecordEntity entity);
}
