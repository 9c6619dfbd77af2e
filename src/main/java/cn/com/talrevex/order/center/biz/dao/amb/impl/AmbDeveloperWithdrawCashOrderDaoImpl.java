/*
 * Accesses developer withdraw-cash orders in the credits database. Queries either pass a
 * caller-built map through unchanged or build a map from their arguments. The status updates that
 * need only an id share updateById, which binds just the key "id". The three updateStatusCreateTo
 * methods each return the affected row count, so a caller can detect when the row did not change.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderViewDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbDeveloperWithdrawCashOrderDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbDeveloperWithdrawCashOrderEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 开发者提现订单
 */
@Repository
public class AmbDeveloperWithdrawCashOrderDaoImpl extends TradeBaseDao implements AmbDeveloperWithdrawCashOrderDao {

    @Override
    public void insert(AmbDeveloperWithdrawCashOrderEntity entity) {
        this.insert("insert", entity);
    }

    @Override
    public List<AmbDeveloperWithdrawCashOrderEntity> findCashOrderList(Map<String, Object> queryMap) {
        // The map goes to the statement as it is. Its keys are agreed between the caller and the
        // mapper and are not checked here.
        return this.selectList("findCashOrderList", queryMap);
    }

    @Override
    public Long findCashOrderCount(Map<String, Object> queryMap) {
        return this.selectOne("findCashOrderCount", queryMap);
    }

    @Override
    public int updateStatusCreateToWaitPay(Long id) {
        // A count of 0 means the statement matched no row.
        return updateById("updateStatusCreateToWaitPay", id);
    }

    @Override
    public int updateStatusCreateToFail(Long id) {
        return updateById("updateStatusCreateToFail", id);
    }

    @Override
    public int updateStatusCreateToSuccess(Long id) {
        return updateById("updateStatusCreateToSuccess", id);
    }

    @Override
    public List<AmbDeveloperWithdrawCashOrderViewDto> findPageList(Long developerId, String status, Integer start, Integer limit) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerId", developerId);
        paramMap.put("status", status);
        paramMap.put("start", start);
        paramMap.put("limit", limit);
        // start and limit are passed through unchanged, null included, beside the developerId and
        // status filters.
        return this.selectList("findPageList", paramMap);
    }

    @Override
    public Long findPageCount(Long developerId, String status) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerId", developerId);
        paramMap.put("status", status);
        return this.selectOne("findPageCount", paramMap);
    }

    @Override
    public int updateConfirmCash(Long id) {
        return updateById("updateConfirmCash", id);
    }

    @Override
    public int updateRejectCash(Long id, String remark) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("remark", remark);
        // Unlike updateById, this also binds remark, so the statement receives the rejection text.
        return this.update("updateRejectCash", paramMap);
    }

    @Override
    public AmbDeveloperWithdrawCashOrderEntity findById(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.selectOne("findById", paramMap);
    }

    /**
     * Shared by every update in this class that needs only the row id. statement is the short id
     * that getStatementId prefixes.
     */
    private int updateById(String statement, Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.update(statement, paramMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
