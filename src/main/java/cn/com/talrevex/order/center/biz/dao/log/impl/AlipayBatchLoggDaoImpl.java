/*
 * Implements the Alipay batch log DAO by handing each call to a named statement in the CREDITS
 * schema. Unlike the exchange record DAO, nothing here computes a table name. Entities pass
 * straight through to insert and update without any id being assigned in this class.
 */
package cn.com.talrevex.order.center.biz.dao.log.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.log.AlipayBatchLoggDao;
import cn.com.talrevex.order.center.biz.entity.log.AlipayBatchLogEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AlipayBatchLoggDaoImpl extends TradeBaseDao implements AlipayBatchLoggDao {

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }

    @Override
    public  List<AlipayBatchLogEntity> findAllAfterTime(Date gmtCreate){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gmtCreate", gmtCreate);
        return selectList("findAllAfterTime", map);
    }

    @Override
    public AlipayBatchLogEntity findByBatchNo(String batchNo){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("batchNo", batchNo);
        return  (AlipayBatchLogEntity)selectOne("findByBatchNo", map);

    }

    @Override
    public List<AlipayBatchLogEntity> findAbnormalBatchByTime(Map<String, Object> queryMap){
        return selectList("findAbnormalBatchByTime", queryMap);

    }

    @Override
    public Long findAbnormalBatchByTimeCount(Map<String, Object> queryMap){
        // The statement's result is cast to Long, so it must yield a Long, and any other numeric
        // type fails the cast at runtime.
        return selectOne("findAbnormalBatchByTimeCount", queryMap);
    }

    @Override
    public void insert(AlipayBatchLogEntity alipayBatchLogDO){
        insert("insert", alipayBatchLogDO);
    }

    @Override
    public void update(AlipayBatchLogEntity alipayBatchLogDO){
        // The affected row count is discarded, so the caller cannot tell when an update matches no
        // row.
        update("update", alipayBatchLogDO);
    }

    @Override
    public AlipayBatchLogEntity find(Long id){
        // The id is passed alone rather than in a map, so the statement reads it as its single
        // parameter.
        return (AlipayBatchLogEntity)selectOne("find", id);
    }

}
