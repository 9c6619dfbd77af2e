/*
 * Persists and reads take-order queue entries in the CREDITS schema through the inherited
 * TradeBaseDao helpers. insert first trims oversized text fields on the passed entity, then stores
 * and returns that same object. delete and find pass the bare id, while the count and top queries
 * wrap their argument in a map.
 */
package cn.com.talrevex.order.center.biz.dao.queue.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.queue.TakeOrderQueueDao;
import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public  class TakeOrderQueueDaoImpl extends TradeBaseDao implements TakeOrderQueueDao,
        cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueDao {

    @Override
    public TakeOrderQueueEntity insert(TakeOrderQueueEntity instance) {
        // A user agent longer than 1800 characters is cut to its first 1800, so a 2000-character
        // value keeps 1800; one of exactly 1800 passes unchanged.
        if (instance.getUserAgent() != null && instance.getUserAgent().length() > 1800) {
            instance.setUserAgent(instance.getUserAgent().substring(0, 1800));
        }
        // Cookies over 1800 characters are set to null rather than truncated, so a 1801-character
        // string stores nothing. Both checks change the caller's own entity.
        if (instance.getCookies() != null && instance.getCookies().length() > 1800) {
            instance.setCookies(null);
        }
        insert("insert", instance);
        return instance;
    }

    @Override
    public int delete(Long id) {
        // The id is passed bare, not in a map, so the statement reads it as its only parameter.
        return delete("delete", id);
    }

    @Override
    public TakeOrderQueueEntity find(Long id) {
        return (TakeOrderQueueEntity) selectOne("find", id);
    }

    @Override
    public int countByBatchId(String batchId) {
        Map<String,Object> params = new HashMap<>();
        params.put("batchId", batchId);
        // selectOne returns an Object, which is cast to Integer and then unboxed to the int
        // result.
        return selectOne("countByBatchId", params);
    }

    @Override
    public List<TakeOrderQueueEntity> findTopQueues4Update(int count) {
        Map<String,Object> params = new HashMap<>();
        params.put("count", count);
        return selectList("findTopQueues4Update",params);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }

}
