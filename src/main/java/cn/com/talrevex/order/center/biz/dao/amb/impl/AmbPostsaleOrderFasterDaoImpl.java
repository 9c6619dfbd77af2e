/*
 * Keeps postsale order-faster rows in the CREDITS schema, read by id or order id, paged with
 * filters, and updated either by postsale order id or by row id. Each method except insert copies
 * its inputs into a fresh HashMap and passes it with a statement name to an inherited TradeBaseDao
 * helper. The paged read and its count take the same seven filter keys from the caller's query
 * map.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPostsaleOrderFasterDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPostsaleOrderFasterEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AmbPostsaleOrderFasterDaoImpl extends TradeBaseDao implements AmbPostsaleOrderFasterDao {


    @Override
    public void insert(AmbPostsaleOrderFasterEntity ambPostsaleOrderFaster) {
        this.insert("insert", ambPostsaleOrderFaster);
    }

    @Override
    public AmbPostsaleOrderFasterEntity find(Long id) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        return this.selectOne("find",paramMap);
    }

    @Override
    public void updatePostsaleStatusByPostsaleOrderId(Long postsaleOrderId, String postsaleStatus) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("postsaleOrderId", postsaleOrderId);
        paramMap.put("postsaleStatus", postsaleStatus);
        // The update helper's row count is dropped, so a caller cannot tell whether any row
        // matched.
        this.update("updatePostsaleStatusByPostsaleOrderId", paramMap);
    }

    @Override
    public void updatePostsaleById(Long id, Long ambPostsaleOrderId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("ambPostsaleOrderId", ambPostsaleOrderId);
        this.update("updatePostsaleById", paramMap);
    }

    @Override
    public AmbPostsaleOrderFasterEntity findByOrderId(Long orderId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderId", orderId);
        return this.selectOne("findByOrderId",paramMap);
    }

    @Override
    public List<AmbPostsaleOrderFasterEntity> findPage(Map<String, Object> queryMap) {
        // Only nine keys are copied from queryMap; any other key the caller adds never reaches the
        // statement, and an absent key is stored as null. For example, a queryMap holding offset
        // 20, max 10 and appId 5 yields a map with those three values and null for the other six.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("offset", queryMap.get("offset"));
        paramMap.put("max", queryMap.get("max"));
        paramMap.put("orderType", queryMap.get("orderType"));
        paramMap.put("orderNumber", queryMap.get("orderNumber"));
        paramMap.put("startTime", queryMap.get("startTime"));
        paramMap.put("endTime", queryMap.get("endTime"));
        paramMap.put("partnerUserId", queryMap.get("partnerUserId"));
        paramMap.put("itemTitle", queryMap.get("itemTitle"));
        paramMap.put("appId", queryMap.get("appId"));
        return this.selectList("findPage", paramMap);
    }

    @Override
    public Long findPageCount(Map<String, Object> queryMap) {
        // Same seven filters as findPage without offset and max, so the count covers every
        // matching row rather than one page.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderType", queryMap.get("orderType"));
        paramMap.put("orderNumber", queryMap.get("orderNumber"));
        paramMap.put("startTime", queryMap.get("startTime"));
        paramMap.put("endTime", queryMap.get("endTime"));
        paramMap.put("partnerUserId", queryMap.get("partnerUserId"));
        paramMap.put("itemTitle", queryMap.get("itemTitle"));
        paramMap.put("appId", queryMap.get("appId"));
        return this.selectOne("findPageCount", paramMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
