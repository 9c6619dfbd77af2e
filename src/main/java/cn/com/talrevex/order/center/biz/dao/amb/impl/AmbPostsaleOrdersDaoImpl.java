/*
 * Persists after-sale orders in the credits database. Each method builds a small parameter map, or
 * passes the entity itself for insert and update, and runs the statement of the same name. The do*
 * transitions return nothing: their row counts are dropped, so a caller cannot learn here whether
 * the order was in a state the statement accepted. The agree, reject and cancel times come from
 * the caller as Date arguments. Paging and count queries filter by developer and a list of app
 * ids.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersViewDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPostsaleOrdersDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPostsaleOrdersEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AmbPostsaleOrdersDaoImpl extends TradeBaseDao implements AmbPostsaleOrdersDao {

    @Override
    public AmbPostsaleOrdersEntity find(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.selectOne("find", paramMap);
    }

    @Override
    public AmbPostsaleOrdersEntity findForUpdate(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // Uses the same key as find but a separate statement id, so the two statements share a
        // parameter shape while their SQL can differ.
        return this.selectOne("findForUpdate", paramMap);
    }

    @Override
    public AmbPostsaleOrdersEntity findByOrderId(Long orderId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        // selectOne throws if the order has more than one after-sale row; findAllByOrderId returns
        // them all as a list.
        return this.selectOne("findByOrderId", paramMap);
    }

    @Override
    public void insert(AmbPostsaleOrdersEntity entity) {
        this.insert("insert", entity);
    }

    @Override
    public void update(AmbPostsaleOrdersEntity entity) {
        // The string id selects the inherited two-argument helper. The entity is the parameter
        // object, so the statement reads its properties.
        this.update("update", entity);
    }

    @Override
    public void doAgree(Long id, String operator, Date currentDate) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("operator", operator);
        paramMap.put("currentDate", currentDate);
        this.update("doAgree", paramMap);
    }

    @Override
    public void doReject(Long id, String operator, Date currentDate, Date rejectDate) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("operator", operator);
        paramMap.put("currentDate", currentDate);
        paramMap.put("rejectDate", rejectDate);
        // rejectDate is a second date, separate from currentDate. Both are bound exactly as given,
        // null included.
        this.update("doReject", paramMap);
    }

    @Override
    public void doCancel(Long id, Date currentDate) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("currentDate", currentDate);
        this.update("doCancel", paramMap);
    }

    @Override
    public void doComplete(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // doComplete and doSuccess bind only the id, so any status or time they set is fixed in
        // the statement.
        this.update("doComplete", paramMap);
    }

    @Override
    public void doSuccess(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        this.update("doSuccess", paramMap);
    }

    @Override
    public List<AmbPostsaleOrdersEntity> findAllByIds(List<Long> ids) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ids", ids);
        return this.selectList("findAllByIds", paramMap);
    }

    @Override
    public List<AmbPostsaleOrdersEntity> findAllByOrderId(Long orderId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        return this.selectList("findAllByOrderId", paramMap);
    }

    @Override
    public List<AmbPostsaleOrdersViewDto> findPageList(Long developerId, List<Long> appIds, Integer start, Integer limit) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerId", developerId);
        paramMap.put("appIds", appIds);
        paramMap.put("start", start);
        paramMap.put("limit", limit);
        // appIds goes in as a single list value alongside developerId and the page keys.
        return this.selectList("findPageList", paramMap);
    }

    @Override
    public Long findPageCount(Long developerId, List<Long> appIds) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerId", developerId);
        paramMap.put("appIds", appIds);
        return this.selectOne("findPageCount", paramMap);
    }

    @Override
    public Long findDealingCount() {
        // Runs the statement with no parameter object.
        return this.selectOne("findDealingCount");
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
